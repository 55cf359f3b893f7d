package h0

import androidx.compose.ui.graphics.Color as RealColor

/** Stands for androidx.compose.ui.graphics.Color boxed ([value] packed); Black and Transparent as packed longs. */
class Color(@JvmField val value: Long) {
    companion object {
        @JvmField val Black: Long = RealColor.Black.value.toLong()
        @JvmField val Transparent: Long = RealColor.Transparent.value.toLong()
    }
}
