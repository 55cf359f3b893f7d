package h0

import androidx.compose.ui.graphics.Color

/**
 * Stands for androidx.compose.ui.graphics.Color on packed longs: a = box, b Black, c White,
 * f Transparent, c(alpha, color) = copy(alpha), d = equals, j = toString, unbox = the packed value.
 */
object q_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()
    @JvmField val h_2: Int = 0

    @JvmStatic fun a(color: Long): Any = Color(color.toULong())
    @JvmStatic fun unbox(color: Any): Long = (color as Color).value.toLong()
    @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun d(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun j(color: Long): String = Color(color.toULong()).toString()
}
