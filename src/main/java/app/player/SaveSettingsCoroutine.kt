package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import G2.z_2 as ConfigHolder

private suspend fun saveSettings(context: Context, domain: String, token: Boolean, preferences: ConfigHolder, text: MutableState<Boolean>) {
    AppDataHelper.instanceD.refreshLinkClaim(context, domain, token, preferences)
    // Cleared only after the refresh returns; if it throws, this stays true.
    text.value = false
}
