/*
 * Builds the new-preset dialog body: a single-line outlined field edits the shared name state, and
 * the confirm button creates the preset.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevel.android.R

/** The new-preset dialog: a name, then save hands it on once (confirmed) and closes the dialog. */
class CreatePresetContent(name: MutableState<String>, confirmed: MutableState<Boolean>, onDismiss: e4.a_2, onCreate: e4.e_2) : W.d_2(
    -985211954,
    content {
        Column(Modifier.padding(horizontal = 24.dp)) {
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().padding(vertical = 16.dp), singleLine = true)
            DialogButtons(onDismiss, stringResource(android.R.string.ok)) {
                // The confirmed flag stops a second quick tap from creating the preset twice
                // before the dialog closes. A blank or whitespace-only name does nothing, and the
                // name is trimmed, so " Rock " is saved as "Rock".
                if (name.value.isNotBlank() && !confirmed.value) {
                    confirmed.value = true
                    onCreate.h(name.value.trim(), true)
                    onDismiss.b()
                }
            }
        }
    },
    false,
)
