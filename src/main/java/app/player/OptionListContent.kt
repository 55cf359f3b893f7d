/*
 * Builds a scrolling list of option rows whose mode is set by kind. With kind 1 the options are
 * AudioOutputOption entries after a fixed automatic row, and a row is marked when its id equals
 * selected. Otherwise the options are a code-to-label map and no row is marked. Each secondary
 * constructor fills one option slot and leaves the other callback null, so the kind passed must
 * match the constructor used or the casts fail.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.albevel.android.R

/**
 * Kind 1: the audio outputs, "automatic" first; a pick is saved and closes the dialog. Kind 2:
 * the app languages; a pick goes to [onPick] and closes the dialog.
 */
class OptionListContent private constructor(kind: Int, onDismiss: e4.a_2, options: Any?, selected: String?, onPick: e4.c_2?) : W.d_2(
    533463989,
    content {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            if (kind == 1) {
                OptionRow(stringResource(R.string.audio_output_auto), selected == "auto") { EqDialogs.saveAudioOutput(onDismiss, "auto") }
                for (option in options as List<*>) {
                    option as AudioOutputOption
                    // A device with a blank name is labelled with its kind string instead.
                    OptionRow(option.name.ifBlank { option.kind }, selected == option.id) { StringWriteAction(option, e4Function0(onDismiss), 1).invoke() }
                }
            } else {
                for ((code, label) in options as Map<*, *>) {
                    OptionRow(label as String, null) {
                        // Only the language constructor sets onPick, and the code is handed over
                        // before onDismiss runs.
                        onPick!!.a(code)
                        onDismiss.b()
                    }
                }
            }
        }
    },
    false,
) {
    constructor(onDismiss: e4.a_2, options: List<*>, selected: String, kind: Int) : this(kind, onDismiss, options, selected, null)
    constructor(onPick: e4.c_2, languages: Map<*, *>, onDismiss: e4.a_2, kind: Int) : this(kind, onDismiss, languages, null, onPick)
}
