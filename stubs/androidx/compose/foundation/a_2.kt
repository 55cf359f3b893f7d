package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Stands for foundation statics merged: BackgroundKt (a, b, c = background), BasicMarqueeKt
 * (d = basicMarquee) and ClickableKt (g = clickable; the trailing int is the default mask).
 */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun c(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))
    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.basicMarquee()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = mask and 1 != 0 || enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick as () -> Unit,
        )
}
