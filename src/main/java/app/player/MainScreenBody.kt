/*
 * Lays out a padded column with an optional headline, up to six optional text lines, an optional
 * progress bar and a play button, and hands that layout as a content block to its superclass
 * together with a fixed number and false. Every value the layout reads is captured from the
 * constructor, so showing new texts or a new position takes a new instance. The button calls b()
 * on the given action each time it is pressed while it is enabled.
 */
package app.player

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevel.android.R

/**
 * The body of the main screen's surface: its texts, the position between [startTime] and
 * [endTime], and the button that runs [onClick] while [enabled].
 */
class MainScreenBody(
    @Suppress("UNUSED_PARAMETER") animState: Animatable<*, *>?,
    @Suppress("UNUSED_PARAMETER") showOnline: Boolean,
    title: String?,
    startTime: Long,
    endTime: Long,
    @Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope?,
    onClick: e4.a_2,
    subtitle: String?,
    timeValue: Long,
    enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") player: G2.z_2?,
    @Suppress("UNUSED_PARAMETER") context: Context?,
    @Suppress("UNUSED_PARAMETER") firstState: MutableState<*>?,
    detailText: String?,
    @Suppress("UNUSED_PARAMETER") selected: Boolean,
    infoText: String?,
    @Suppress("UNUSED_PARAMETER") onChange: e4.c_2?,
    labelText: String?,
    hintText: String?,
    extraText: String?,
    @Suppress("UNUSED_PARAMETER") secondState: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") thirdState: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") fourthState: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") fifthState: MutableState<*>?,
    visible: Boolean,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : W.d_2(
    1943120000,
    content {
        /**
         * 24dp of padding on every side, and 8dp between each child the column holds.
         */
        Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (title != null) Text(title, style = MaterialTheme.typography.headlineSmall)
            // Keeps this fixed order and skips each null; an empty string still takes a Text of
            // its own.
            for (line in listOfNotNull(subtitle, detailText, infoText, labelText, hintText, extraText)) Text(line)
            // The span check keeps the division below from dividing by zero or a negative span:
            // with startTime 0 and endTime 0, no bar is drawn.
            if (visible && endTime > startTime) {
                // Example: start 1000, end 5000 and time 3000 give 2000 / 4000 = 0.5. A time
                // before the start is clamped to 0 and one past the end is clamped to 1.
                LinearProgressIndicator(
                    progress = { ((timeValue - startTime).toFloat() / (endTime - startTime)).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // What b() returns is dropped. While enabled is false, the button is drawn disabled
            // and ignores taps.
            Button(onClick = { onClick.b() }, enabled = enabled) { DrawableIcon(R.drawable.ic_play) }
        }
    },
    false,
)
