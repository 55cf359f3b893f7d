/*
 * Wraps a dialog body in a Surface with 28 dp rounded corners and tonal elevation, inside a column
 * padded 16 dp vertically. The body is invoked with the current composer and 0 as its change
 * flags.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The dialog's surface (kind 1), holding the dialog body. */
class DialogContent(body: W.d_2, @Suppress("UNUSED_PARAMETER") kind: Int) : W.d_2(
    -52971502,
    content {
        Surface(shape = RoundedCornerShape(28.dp), tonalElevation = 6.dp) {
            Column(Modifier.padding(vertical = 16.dp)) { body.invoke(currentComposer, 0) }
        }
    },
    false,
)
