package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** The now-playing sheet's offset lambda (kind 6 of its group): the sheet moves down by the drag the Animatable holds. */
class OffsetProvider(@Suppress("UNUSED_PARAMETER") kind: Int, private val drag: Animatable<Float, *>) : e4.c_2 {
    override fun a(p1: Any?): Any? = IntOffset(0, drag.value.roundToInt())
}
