package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.graphics.GraphicsLayerModifierKt: a = graphicsLayer(block). */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
