package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource

/** The settings panel's sections and the token reader of the service sign-ins. */
object SettingsActionsKt {
    /** The access token in an authorization redirect ("...#access_token=X&..."), or null. */
    @JvmStatic fun extractAccessToken(text: String): String? =
        Regex("[#?&]access_token=([^&#\\s]+)").find(text)?.groupValues?.get(1)

    /** "Equalizer off" as a switch, keeping the preset and bands. */
    @JvmStatic fun EqualizerContent(changed: Int, composer: Composer) = composer.draw(changed) {
        QueueActionsKt.SettingRow(stringResource(2131361879), null, !NetworkUtils.eqEnabled.value, true, {
            NetworkUtils.saveEqualizer(NetworkUtils.eqPresetIndex(), NetworkUtils.eqBands(), it != true)
        }, currentComposer, 0, 0)
    }

    /** Offline mode on or off. */
    @JvmStatic fun StateContent(changed: Int, composer: Composer) = composer.draw(changed) {
        val offline = NetworkUtils.isOffline()
        QueueActionsKt.SettingRow(stringResource(R.string.offline_mode_auto), null, offline, true, {
            NetworkUtils.setOffline(it == true)
        }, currentComposer, 0, 0)
    }

    @JvmStatic fun CloudFileDetails(changed: Int, composer: Composer) = composer.draw(changed) {
        Column {
            PlayerDialogs.CloudFileDetails(0, androidx.compose.runtime.currentComposer)
            PlayerDialogs.CloudStatus(0, androidx.compose.runtime.currentComposer)
        }
    }
}
