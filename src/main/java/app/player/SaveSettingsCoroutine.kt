/*
 * Refreshes the link claim with the given context, domain, token flag and config, then sets the
 * shared boolean state to false. The class holds those arguments as a suspend function of a
 * CoroutineScope, so a launcher can run it.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import G2.z_2 as ConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun saveSettings(context: Context, domain: String, token: Boolean, preferences: ConfigHolder, text: MutableState<Boolean>) {
    AppDataHelper.instanceD.refreshLinkClaim(context, domain, token, preferences)
    // This runs only after refreshLinkClaim returns, so if that call throws, the flag stays true.
    text.value = false
}

/** The coroutine the link dialog's confirm (LinkConfirmButton) launches: [saveSettings], the link claimed, then busy cleared. */
class SaveSettingsCoroutine(
    private val context: Context,
    private val domain: String,
    private val token: Boolean,
    private val preferences: ConfigHolder,
    private val text: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveSettings(context, domain, token, preferences, text)
}
