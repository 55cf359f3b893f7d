package z0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Stands for androidx.compose.ui.node.LayoutNodeDrawScope around the real [content]: i = its canvas draw scope. */
open class I_2(@JvmField val content: ContentDrawScope) : j0.d_2(content) {
    @JvmField val i = j0.d_2(content)
}
