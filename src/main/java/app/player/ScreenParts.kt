package app.player

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import java.util.concurrent.atomic.AtomicBoolean

/** A card with a title, a subtitle and content; tapping runs [onClick]. */
object InfoCards {
    @JvmStatic @Composable fun InfoCard(onClick: () -> Any?, content: Function2<Any?, Any?, Any?>, title: String, subtitle: String) {
        Card(Modifier.fillMaxWidth().padding(8.dp).clickable { onClick() }) {
            Column(Modifier.padding(12.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
                Show(content)
            }
        }
    }
}

/** A panel: [header], a list built by [items] then [more], and [footer]. */
object PanelLayout {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Panel(
        header: Function2<Any?, Any?, Any?>,
        footer: Function2<Any?, Any?, Any?>,
        items: (Any?) -> Any?,
        more: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(1693733129, changed, { PanelContentInvoker(header, footer, e4Function1(items), e4Function1(more), changed, 1) }) {
        Column(Modifier.fillMaxSize()) {
            Show(header)
            LazyColumn(Modifier.weight(1f)) {
                items(this)
                more(this)
            }
            Show(footer)
        }
    }
}

/** [content] filling the screen. */
object ContentContainer {
    @JvmStatic @Composable fun Render(content: Function2<Any?, Any?, Any?>) {
        Box(Modifier.fillMaxSize()) { Show(content) }
    }
}

/** [content] on the theme's surface. */
object ContentSurface {
    @JvmStatic @Composable fun Render(content: Function2<Any?, Any?, Any?>) {
        Surface(Modifier.fillMaxSize()) { Show(content) }
    }
}

/** The sign-in screen's web sign-in and help. */
object SignInUi {
    private const val SIGN_IN_URL = "https://soundcloud.com/signin"

    /** How sign-in works; [withHint] adds the note that it opens a page. */
    @JvmStatic @Composable fun helpDialog(withHint: Boolean, onDismiss: () -> Any?) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            text = {
                Column {
                    Text(stringResource(R.string.disclaimer_text))
                    if (withHint) Text(stringResource(R.string.login_hint))
                }
            },
        )
    }

    /**
     * The web sign-in: the returned action opens the sign-in page in a dialog; once the page has
     * set the session cookie it is stored and the dialog closes.
     */
    @JvmStatic fun rememberSignInLauncher(composer: Composer): e4.a_2 = composer.read {
        var open by remember { mutableStateOf(false) }
        if (open) WebSignIn { open = false }
        remember { e4.Function0 { open = true; kotlin.Unit } }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable private fun WebSignIn(onDone: () -> Unit) {
        val waiting = remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            val done = AtomicBoolean(false)
            FlagPoller(done, waiting)
            onDone()
        }
        Dialog(onDismissRequest = onDone) {
            AndroidView({ context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewClient()
                    loadUrl(SIGN_IN_URL)
                }
            }, Modifier.fillMaxSize())
        }
    }
}
