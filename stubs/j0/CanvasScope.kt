package j0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Stands for androidx.compose.ui.graphics.drawscope.DrawScope (getSize; drawRect of a fading edge, BlendMode.DstIn); the logic is in j0.d_2. */
class CanvasScope(scope: DrawScope) : d_2(scope) {
    fun getSize(): Long = d()

    companion object {
        @JvmStatic fun `drawRect$default`(s: d_2, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) =
            rect(s, brush, topLeft, size, alpha, style, mask, BlendMode.DstIn)
    }
}
