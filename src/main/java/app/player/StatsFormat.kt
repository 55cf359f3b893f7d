package app.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.albevel.android.TimelinePoint
import java.time.LocalDate
import kotlin.math.roundToInt

/** Number and date formats and the charts of the listening stats. */
object StatsFormat {
    /** "2024-06" (or a longer date) as months since year 0: 2024 * 12 + 5. */
    @JvmStatic fun parseMonthIndex(date: String?): Int? {
        val parts = date?.split('-') ?: return null
        val year = parts.getOrNull(0)?.toIntOrNull() ?: return null
        val month = parts.getOrNull(1)?.toIntOrNull()?.takeIf { it in 1..12 } ?: return null
        return year * 12 + month - 1
    }

    /** "2024-06-01" as days since 1970-01-01. */
    @JvmStatic fun parseEpochDay(date: String?): Long? =
        date?.let { runCatching { LocalDate.parse(it.take(10)).toEpochDay() }.getOrNull() }

    /** Several points of one period as one: the first date, the summed plays and time. */
    @JvmStatic fun mergePoints(points: List<TimelinePoint>): TimelinePoint =
        TimelinePoint(points.first().date, points.sumOf { it.playCount }, points.sumOf { it.listeningTime })

    /** The change against the previous range in percent ("+12%"), or null without one. */
    @JvmStatic fun formatDelta(current: Long, previous: Long?): String? {
        if (previous == null || previous == 0L) return null
        val percent = ((current - previous) * 100.0 / previous).roundToInt()
        return if (percent > 0) "+$percent%" else "$percent%"
    }

    /** A listening time as hours and minutes ("12 h 5 min", "45 min"). */
    @JvmStatic fun formatDuration(ms: Long): String {
        val minutes = ms / 60_000
        return if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
    }

    @JvmStatic fun formatDuration(ms: Long, @Suppress("UNUSED_PARAMETER") composer: Composer): String = formatDuration(ms)

    /** A track time as m:ss. */
    fun clock(ms: Long): String {
        val s = ms.coerceAtLeast(0) / 1000
        return "%d:%02d".format(s / 60, s % 60)
    }

    /** Plays per period as bars in [color], the busiest in [peakColor]. */
    @JvmStatic @Composable fun TimelineChart(points: List<*>, color: Long, peakColor: Long, modifier: Modifier?) {
        val values = points.map { (it as? TimelinePoint)?.playCount ?: 0L }
        val max = values.maxOrNull()?.takeIf { it > 0 } ?: 1L
        Canvas((modifier ?: Modifier).fillMaxWidth().height(120.dp)) {
            if (values.isEmpty()) return@Canvas
            val w = size.width / values.size
            values.forEachIndexed { i, v ->
                val h = size.height * v / max
                drawRect(colorOf(if (v == max) peakColor else color), Offset(i * w, size.height - h), Size(w * 0.8f, h))
            }
        }
    }

    /** The share of each source as a stacked bar in three alternating colours, with a legend. */
    @JvmStatic @Composable fun BreakdownChart(breakdown: Map<String, Long>, color1: Long, color2: Long, color3: Long, modifier: Modifier?) {
        val colors = listOf(colorOf(color1), colorOf(color2), colorOf(color3))
        val total = breakdown.values.sum().takeIf { it > 0 } ?: 1L
        Column(modifier ?: Modifier) {
            Canvas(Modifier.fillMaxWidth().height(16.dp)) {
                var x = 0f
                breakdown.values.forEachIndexed { i, v ->
                    val w = size.width * v / total
                    drawRect(colors[i % 3], Offset(x, 0f), Size(w, size.height))
                    x += w
                }
            }
            for ((i, entry) in breakdown.entries.withIndex()) {
                Row {
                    Text("\u25A0 ", color = colors[i % 3])
                    Text("${entry.key} ${entry.value * 100 / total}%", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
