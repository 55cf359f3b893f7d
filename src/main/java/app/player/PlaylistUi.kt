package app.player

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The import screen's parts: service sign-in, option rows and the values they hold. */
object PlaylistUi {
    /** The keyboard of the token and link fields. */
    @JvmField val defaults = KeyboardOptions(imeAction = ImeAction.Done)

    /** The "also add to my account" option of an import. */
    @JvmStatic fun readAccount(state: MutableState<*>): Boolean = state.value == true
    /** The "delete the source list after import" option. */
    @JvmStatic fun readDeleteAfter(state: MutableState<*>): Boolean = state.value == true

    @JvmStatic fun openUrl(context: Context, url: String) = PlaybackActionsKt.openUrl(context, url)

    /**
     * Signs in to Yandex Music with [token]: it is stored for the imports and checked (PreferenceCheck: a blank one is
     * dropped with its toast), [busy] is on meanwhile and [signedIn] tells the outcome.
     */
    @JvmStatic fun login(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        signedIn: MutableState<Boolean>,
        context: Context,
        tokenState: MutableState<String>,
        browserOpened: MutableState<Boolean>,
        token: String,
    ) {
        busy.value = true
        scope.launch {
            AppSettings.sp.edit().putString("ym_token", token).apply()
            PreferenceCheck("ym_token", context, signedIn, tokenState, browserOpened, busy).run()
        }
    }

    /** Takes the token from the clipboard (the copied address of the authorization page) and signs in. */
    @JvmStatic fun loginWithFlag(
        context: Context,
        tokenState: MutableState<String>,
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        signedIn: MutableState<Boolean>,
        browserOpened: MutableState<Boolean>,
        fromClipboard: Boolean,
    ) {
        val clip = if (fromClipboard) {
            context.getSystemService(ClipboardManager::class.java)?.primaryClip?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)?.coerceToText(context)?.toString()?.trim()
        } else {
            tokenState.value
        }
        val token = clip?.let { SettingsActionsKt.extractAccessToken(it) ?: it }.orEmpty()
        login(scope, busy, signedIn, context, tokenState, browserOpened, token)
    }

    @JvmStatic fun SectionTitle(text: String, composer: Composer, changed: Int) =
        composer.restartable(-1164734436, changed, { ComposableAction2(changed, 1, text) }) { AlbumScreens.SectionTitle(text, currentComposer, 0) }

    /** A small caption. */
    @JvmStatic fun Label(text: String, composer: Composer, changed: Int, defaults: Int) =
        composer.restartable(-1329786090, changed, { StringComposable(changed, defaults, text) }) {
        Text(text, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /** A row with a label and a switch; a tap anywhere runs [onClick]. */
    @JvmStatic @Composable fun ToggleRow(label: String, checked: Boolean, onClick: () -> Any?) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f))
            Switch(checked, { onClick() })
        }
    }

    @JvmStatic fun ToggleRow(changed: Int, composer: Composer, onClick: Any?, label: String, checked: Boolean) =
        composer.draw(changed) { ToggleRow(label, checked) { call(onClick) } }
}
