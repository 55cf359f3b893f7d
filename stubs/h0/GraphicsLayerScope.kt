package h0

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope as RealScope

/** Stands for androidx.compose.ui.graphics.GraphicsLayerScope (readable setters); the logic is in h0.F_2. */
class GraphicsLayerScope(layer: RealScope) : F_2(layer) {
    fun setScaleX(v: Float) = m(v)
    fun setScaleY(v: Float) = o(v)
    fun setTranslationX(v: Float) { layer.translationX = v }
    fun setTranslationY(v: Float) = B(v)
    /**
     * Ints other than 1 and 2 become Auto here, while Compose's inline class keeps the raw int.
     */
    fun setCompositingStrategy(strategy: Int) {
        layer.compositingStrategy = when (strategy) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }
}
