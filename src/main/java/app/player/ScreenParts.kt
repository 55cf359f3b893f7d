package app.player

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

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
     * The web sign-in: the returned action shows a device link's QR code (QrLinkCoroutine); once a
     * signed-in phone or the sign-in page it leads to approves it, the session starts and it closes.
     */
    @JvmStatic fun rememberSignInLauncher(composer: Composer): e4.a_2 = composer.read {
        var open by remember { mutableStateOf(false) }
        if (open) QrLinkDialog(false) { open = false }
        remember { e4.Function0 { open = true; kotlin.Unit } }
    }

    /** A device link's QR code until it is claimed (then [onDone]), fails or is dismissed; [offer]: this device offers its account. */
    @JvmStatic @Composable fun QrLinkDialog(offer: Boolean, onDone: () -> Unit) {
        val context = LocalContext.current
        val bitmap = remember { mutableStateOf<Bitmap?>(null) }
        val message = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) { QrLinkCoroutine(offer, context, onDone, bitmap, message).run() }
        Dialog(onDismissRequest = onDone) {
            Surface {
                Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.scan_voucher))
                    bitmap.value?.let { Image(it.asImageBitmap(), null, Modifier.size(240.dp)) }
                    message.value?.let { Text(it) }
                }
            }
        }
    }
}
