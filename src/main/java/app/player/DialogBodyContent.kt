/*
 * Holds three dialog bodies in one composable class, chosen by kind, which the public constructors
 * set: 0 is a scrollable option list, 1 is a titled text field, and any other kind is the update
 * dialog. Each constructor places its arguments into the shared slots a to e. Each branch casts
 * those slots back to the types its constructor took.
 */
package app.player

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevel.android.R

/**
 * The preset picker (a pick goes to onPick and closes it), the text dialog (its confirm button
 * hands the trimmed text to onConfirm and closes it, StateSaveAction) and the update dialog (its download button downloads
 * the release's asset, decoding.ActionRunner 4).
 */
class DialogBodyContent private constructor(kind: Int, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) : W.d_2(
    -2063851240,
    content {
        when (kind) {
            0 -> {
                val onDismiss = c as e4.a_2
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    for (option in a as List<*>) {
                        val pair = option as R3.i_2
                        // A row is marked selected when the option's i equals the selected value
                        // held in d. A tap hands that same i to onPick.
                        OptionRow(pair.j as String, pair.i == d) {
                            (b as e4.c_2).a(pair.i)
                            // Dismissal runs after onPick, so the choice is handed on before the
                            // picker closes.
                            onDismiss.b()
                        }
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val text = b as MutableState<String>
                Column(Modifier.padding(horizontal = 24.dp)) {
                    Text(a as String, style = MaterialTheme.typography.titleLarge)
                    OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth().padding(vertical = 16.dp))
                    // The text state is read only when the button is clicked, so the latest typed
                    // value goes to onConfirm.
                    DialogButtons(c as e4.a_2, e as String) { StateSaveAction(e4Function1(d as e4.c_2), e4Function0(c), text, 0).invoke() }
                }
            }
            else -> {
                val variant = b as ReleaseVariant?
                val onDismiss = e as e4.a_2
                Column(Modifier.padding(horizontal = 24.dp)) {
                    Text(stringResource(R.string.update_available, a as String), style = MaterialTheme.typography.titleLarge)
                    // Shown only when a variant is known. The size is divided by 1024 * 1024, so
                    // 5,242,880 bytes reads as 5 MB.
                    if (variant != null) Text("${variant.version} · ${variant.size / (1024 * 1024)} MB", Modifier.padding(vertical = 16.dp))
                    PlayerDialogs.DownloadProgress(0, androidx.compose.runtime.currentComposer)
                    // The download goes through ActionRunner kind 4, with the context from the
                    // third constructor and the same onDismiss the cancel button uses.
                    DialogButtons(onDismiss, stringResource(R.string.track_download)) { decoding.ActionRunner(4, c as Context, onDismiss).invoke() }
                }
            }
        }
    },
    false,
) {
    // Picker: options in a, onPick in b, onDismiss in c, the selected value in d; e stays null.
    constructor(options: List<*>, onPick: e4.c_2, onDismiss: e4.a_2, selected: String, @Suppress("UNUSED_PARAMETER") presets: List<*>) :
        this(0, options, onPick, onDismiss, selected, null)
    // Text dialog: the confirm label travels in e, after onConfirm in d.
    constructor(title: String, text: MutableState<*>, onDismiss: e4.a_2, onConfirm: e4.c_2, confirm: String) :
        this(1, title, text, onDismiss, onConfirm, confirm)
    // Update dialog: the tag in a fills the title string, the variant sits in b, the context in c
    // and onDismiss in e.
    constructor(tag: String, variant: ReleaseVariant?, context: Context, url: String, onDismiss: e4.a_2) :
        this(2, tag, variant, context, url, onDismiss)
}
