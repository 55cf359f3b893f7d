package z0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/** Stands for androidx.compose.ui.node.LayoutNodeDrawScope (readable members); the logic is in z0.I_2. */
class NodeDrawScope(content: ContentDrawScope) : I_2(content) {
    @JvmField val canvasScope = j0.CanvasScope(content)
    fun drawContent() = content.drawContent()
    fun toPx(dp: Float): Float = with(content) { dp.dp.toPx() }
}
