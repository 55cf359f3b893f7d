package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import com.albevel.android.R

/** The play button's icon (kind 12): pause while playing, else play. */
class RowLambda(@Suppress("UNUSED_PARAMETER") kind: Int, playing: Boolean) : W.d_2(
    398686643,
    content {
        Box(contentAlignment = Alignment.Center) { DrawableIcon(if (playing) R.drawable.ic_pause else R.drawable.ic_play) }
    },
    false,
)
