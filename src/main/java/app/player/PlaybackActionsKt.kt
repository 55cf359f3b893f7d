/*
 * Collects app-level actions: the import-language set, opening links in another app, and reloading
 * the playlist list into shared Compose state. The four player composables read the controller
 * from QueueActionsKt.LocalQueueActions and draw nothing when none is provided. The bar nests the
 * title and the transport row in one Row. Shared loading and enabled states gate the reload.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.albevel.android.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Links, the playlist reload and the player's action buttons. */
object PlaybackActionsKt {
    /** Languages with their own import guide besides Russian and English. */
    @JvmField val importLanguages: Set<String> = setOf("be", "zh", "de", "fr", "es", "tr", "ko")

    /**
     * NEW_TASK lets a context that is not an Activity, such as the application context, start the
     * viewer.
     */
    @JvmStatic fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Fetches the user's playlists afresh into [list] unless a load runs (or [force]); [trigger]
     * counts the reloads. Nothing happens while [enabled] is off.
     */
    @JvmStatic fun reload(
        context: Context,
        trigger: MutableState<Any?>,
        scope: CoroutineScope,
        list: MutableState<Any?>,
        loading: MutableState<Any?>,
        enabled: MutableState<Boolean>,
        force: Boolean,
    ) {
        // Returns when reloads are disabled, or when a load is already running and force is not
        // set.
        if (!enabled.value || (loading.value == true && !force)) return
        // This is set before launching, so a call that arrives before the coroutine starts already
        // sees a load as running.
        loading.value = true
        scope.launch {
            try {
                list.value = ApiClient.fetchPlaylistsPage(0, true).items
                // A trigger holding null or a non-Int counts from 0, so the first success stores
                // 1.
                trigger.value = ((trigger.value as? Int) ?: 0) + 1
            } catch (e: Exception) {
                DebugLog.log("library", "reload failed: ${e.message ?: e.javaClass.simpleName}")
                // On failure the old list stays in place, and the error is logged and shown as a
                // short toast.
                android.widget.Toast.makeText(context, context.getString(2131362000), android.widget.Toast.LENGTH_SHORT).show()
            } finally {
                // Cleared in finally, so both success and failure allow the next reload.
                loading.value = false
            }
        }
    }

    /** The player's transport row, sheet, menu and bar for the controller in [QueueActionsKt.LocalQueueActions]. */
    @JvmStatic fun showActionRow(changed: Int, composer: Composer) = composer.draw(changed) {
        val controller = QueueActionsKt.LocalQueueActions.current ?: return@draw
        Row {
            IconButton(onClick = { controller.seekToPrevious() }) { Icon(painterResource(R.drawable.ic_skip_previous), null) }
            // One button covers play and pause, chosen by isPlaying at the moment of the tap; the
            // icon shows the action a tap would take.
            IconButton(onClick = { if (controller.isPlaying) controller.pause() else controller.play() }) {
                Icon(painterResource(if (controller.isPlaying) R.drawable.ic_pause else R.drawable.ic_play), null)
            }
            IconButton(onClick = { controller.seekToNext() }) { Icon(painterResource(R.drawable.ic_skip_next), null) }
        }
    }

    @JvmStatic fun showActionMenu(changed: Int, composer: Composer) = composer.draw(changed) {
        val controller = QueueActionsKt.LocalQueueActions.current ?: return@draw
        // Flips shuffle on the controller; the label follows the value read during composition.
        TextButton(onClick = { controller.shuffleModeEnabled = !controller.shuffleModeEnabled }) {
            Text(stringResource(if (controller.shuffleModeEnabled) R.string.shuffle_on else R.string.shuffle_off))
        }
    }

    @JvmStatic fun showActionSheet(changed: Int, composer: Composer) = composer.draw(changed) {
        val controller = QueueActionsKt.LocalQueueActions.current ?: return@draw
        // Shows empty text when there is no current item or the item has no title.
        Text(controller.currentMediaItem?.mediaMetadata?.title?.toString() ?: "")
    }

    @JvmStatic fun showActionBar(changed: Int, composer: Composer) = composer.draw(changed) {
        Row {
            showActionSheet(0, androidx.compose.runtime.currentComposer)
            showActionRow(0, androidx.compose.runtime.currentComposer)
        }
    }
}
