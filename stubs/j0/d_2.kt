package j0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * Stands for androidx.compose.ui.graphics.drawscope.DrawScope around the real [scope]: d = size;
 * A = drawRect(color), p = drawRect(brush), h = drawRoundRect. Offsets and sizes come packed in
 * longs; a set bit of the trailing mask takes that parameter's default.
 */
open class d_2(@JvmField val scope: DrawScope) {
    fun d(): Long = scope.size.packedValue

    companion object {
        @JvmStatic fun A(s: d_2, color: Long, topLeft: Long, size: Long, mask: Int) =
            s.scope.drawRect(Color(color.toULong()), origin(topLeft, mask), area(s, topLeft, size, mask))

        /**
         * p always draws with DrawScope.DefaultBlendMode and no colour filter, since it takes
         * neither, while the real drawRect accepts both; CanvasScope's drawRect$default reaches
         * rect with BlendMode.DstIn instead.
         */
        @JvmStatic fun p(s: d_2, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) =
            rect(s, brush, topLeft, size, alpha, style, mask, DrawScope.DefaultBlendMode)

        @JvmStatic fun h(s: d_2, color: Long, topLeft: Long, size: Long, radius: Long, style: DrawStyle?, mask: Int) =
            s.scope.drawRoundRect(
                Color(color.toULong()), origin(topLeft, mask), area(s, topLeft, size, mask),
                if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(radius), if (mask and 16 != 0) Fill else style!!,
            )

        internal fun rect(s: d_2, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int, blendMode: BlendMode) =
            s.scope.drawRect(
                brush, origin(topLeft, mask), area(s, topLeft, size, mask),
                if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style!!, null, blendMode,
            )

        private fun origin(topLeft: Long, mask: Int) = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)

        private fun area(s: d_2, topLeft: Long, size: Long, mask: Int): Size {
            if (mask and 4 == 0) return Size(size)
            val o = origin(topLeft, mask)
            return Size(s.scope.size.width - o.x, s.scope.size.height - o.y)
        }
    }
}
