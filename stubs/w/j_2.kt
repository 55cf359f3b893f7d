package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Stands for androidx.compose.foundation.layout.Arrangement: a Start, c Top, e Center, g spacedBy. */
object j_2 {
    @JvmField val a = b_2(Arrangement.Start)
    @JvmField val c = d_2(Arrangement.Top)
    @JvmField val e = g_2(Arrangement.Center)
    @JvmStatic fun g(space: Float) = g_2(Arrangement.spacedBy(space.dp))
}
