package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The player screen's settings panel and its link banner. */
object PlayerSectionKt {
    @JvmStatic fun showSettingsPanel(changed: Int, composer: Composer) = composer.draw(changed) {
        Column {
            SettingsActionsKt.EqualizerContent(0, currentComposer)
            SettingsActionsKt.StateContent(0, currentComposer)
        }
    }

    /** A link the app was opened with: spinner while [pending], a sign-in hint when not [signedIn]. */
    @JvmStatic @Composable fun showStatusBanner(link: String, pending: Boolean, signedIn: Boolean, controller: G2.z_2?) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(link, maxLines = 1, style = MaterialTheme.typography.bodySmall)
                if (!signedIn) Text(stringResource(R.string.login_subtitle), style = MaterialTheme.typography.bodySmall)
                else if (controller == null) Text(stringResource(R.string.player_not_ready), style = MaterialTheme.typography.bodySmall)
            }
            if (pending) CircularProgressIndicator()
        }
    }
}
