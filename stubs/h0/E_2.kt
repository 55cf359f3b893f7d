package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Stands for ui.graphics statics merged: RectangleShapeKt (a_3 = RectangleShape), ColorKt (c, d = Color(int/long)). */
object E_2 {
    @JvmField val a_3: Shape = RectangleShape
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
