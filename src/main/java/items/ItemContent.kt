/*
 * Draws one plain list item: the ItemSpec's title, subtitle and artwork in a row, padded, on an
 * optional background color.
 */
package items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.ItemRow
import graphics.ColorSpec
import ui.Spacing

object ItemContent {
    /** [spec]'s row inside [padding], on [color] when one is given. */
    @JvmStatic @Composable fun Render(modifier: Modifier, spec: ItemSpec, padding: Spacing, color: ColorSpec?) {
        // Background comes before padding in the chain, so the color also fills the padded margin
        // around the row.
        Box((if (color != null) modifier.background(color.color()) else modifier).padding(padding)) {
            ItemRow(spec.title, spec.subtitle, spec.artworkUrl, null)
        }
    }
}
