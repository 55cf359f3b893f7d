package h0

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Stands for androidx.compose.ui.graphics.ReusableGraphicsLayerScope: a alpha, m scaleX, o scaleY, B translationY on the real [layer]. */
open class F_2(@JvmField val layer: GraphicsLayerScope) {
    fun a(alpha: Float) { layer.alpha = alpha }
    fun m(scaleX: Float) { layer.scaleX = scaleX }
    fun o(scaleY: Float) { layer.scaleY = scaleY }
    fun B(translationY: Float) { layer.translationY = translationY }
}
