package D4

import app.player.StatsFormat
import com.albevel.android.TimelinePoint
import java.time.LocalDate

/**
 * The stats timeline's day steps (R8 group): kind 8 keeps days up to the last one, kind 9 turns a
 * day into its point, the day's points merged, or an empty point dated that day.
 */
class P_2(private val kind: Int, private val value: Any) : e4.c_2 {
    override fun a(p1: Any?): Any? {
        val day = (p1 as Number).toLong()
        if (kind == 8) return day <= (value as f4.t_2).i
        @Suppress("UNCHECKED_CAST")
        val group = (value as Map<Any?, List<TimelinePoint>>)[day]
        return if (group != null) StatsFormat.mergePoints(group) else TimelinePoint(LocalDate.ofEpochDay(day).toString(), 6)
    }
}
