package graphics

import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.Color boxed (a nullable Color parameter); [value] is the packed color. */
class ColorSpec(@JvmField val value: Long) {
    fun color(): Color = Color(value.toULong())
}
