package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Stands for androidx.compose.ui.draw.DrawModifierKt: c = drawWithContent. */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
}
