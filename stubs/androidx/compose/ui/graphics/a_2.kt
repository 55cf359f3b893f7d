@file:JvmName("a_2")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.graphics.GraphicsLayerModifierKt: a = graphicsLayer(block). */
@Suppress("UNCHECKED_CAST")
fun a(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
