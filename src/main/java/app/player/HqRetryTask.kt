/*
 * Waits thirty seconds after an hq stream is set up. If the player is still on that URL but not
 * playing, the hq retry mark is cleared and the same queue item is reloaded from its normal
 * resolved URL.
 */
package app.player

import android.net.Uri
import com.albevel.android.ApiClient
import kotlinx.coroutines.delay

class HqRetryTask(
    private val player: QueuePlaybackListener,
    private val url: String
) {
    suspend fun run() {
        // Still on this track and not playing after the wait: fall back to the normal URL.
        delay(30_000)
        val ec = player.player
        val cur = ec.currentMediaItem?.mediaId
        if (cur != url || ec.isPlaying) return

        DebugLog.log(
            "player",
            "hq retry timed out → back to normal path"
        )
        OfflineCache.setHqRetry(url, false)
        val idx = ec.currentMediaItemIndex
        // Replacing the item at the current index keeps its metadata and queue position; only the
        // URI changes.
        ec.currentMediaItem?.let {
            ec.replaceMediaItem(
                idx,
                it.buildUpon()
                    .setUri(ApiClient.resolveUrl(url)?.let { s -> Uri.parse(s) })
                    .build()
            )
        }
        ec.prepare()
        ec.play()
    }
}
