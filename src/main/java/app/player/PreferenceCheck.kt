/*
 * Looks up a stored preference key on the IO dispatcher and updates the Compose states that drive
 * the screen. A false lookup sets the success flag. Any other result removes the key, clears the
 * text and error states and shows a toast. The loading state is cleared afterwards either way.
 */
package app.player

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferenceCheck(
    private val prefKey: String,
    private val context: Context,
    private val successFlow:  MutableState<Boolean>,
    private val textFlow:  MutableState<String>,
    private val errorFlow:  MutableState<Boolean>,
    private val loadingFlow:  MutableState<Boolean>,
) {
    suspend fun run() {
        val ok = withContext(Dispatchers.IO) { PreferenceLookup(prefKey).run() }
        if (ok == false) {
            setSuccessFlag(successFlow, true)
        } else {
            AppStorage.remove(prefKey)
            textFlow.value = ""
            errorFlow.value = false
            Toast.makeText(context, context.getString(R.string.toast_token_not_found), Toast.LENGTH_SHORT).show()
        }
        loadingFlow.value = false
    }
}

internal fun setSuccessFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}
