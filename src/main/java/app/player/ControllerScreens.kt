package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the connected player shows: the mini player and its controls overlay. */
object ControllerScreens {
    /** Title and artist of the current item with the transport row. */
    @JvmStatic @Composable fun ControllerContent(controller: G2.z_2?) {
        val meta = controller?.currentMediaItem?.mediaMetadata ?: return
        CompositionLocalProvider(QueueActionsKt.LocalQueueActions provides controller) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(meta.title?.toString() ?: "", maxLines = 1)
                    Text(meta.artist?.toString() ?: "", maxLines = 1, style = MaterialTheme.typography.bodySmall)
                }
                PlaybackActionsKt.showActionRow(0, currentComposer)
            }
        }
    }

    /** The transport row alone. */
    @JvmStatic @Composable fun ControllerOverlay(controller: G2.z_2?) {
        if (controller == null) return
        CompositionLocalProvider(QueueActionsKt.LocalQueueActions provides controller) {
            PlaybackActionsKt.showActionRow(0, currentComposer)
        }
    }
}
