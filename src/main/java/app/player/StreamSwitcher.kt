/*
 * Logs what is known about a downloaded file, asks the player to download the URL again, and
 * switches the current item to the streamed URL. The file is probed on the IO dispatcher only so
 * that its sample and header lengths can appear in the log line.
 */
package app.player

import android.net.Uri
import com.albevel.android.ApiClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamSwitcher(
    private val durationMillis: Long,
    private val positionMillis: Long,
    private val file: File?,
    private val player: QueuePlaybackListener,
    private val url: String
) {
    suspend fun run() {
        // Probe the downloaded file off the main thread.
        val info = withContext(Dispatchers.IO) { readFileHeader(file) }
        // Millisecond values are logged in whole seconds and the size in KB by integer division,
        // so 90500 ms shows as 90s and 2047 bytes as 1 KB. Fields the probe could not read print
        // as a question mark.
        DebugLog.log(
            "player",
            "downloaded file plays as ${durationMillis / 1000}s of ${positionMillis / 1000}s " +
                "(${file?.name}, ${(file?.length() ?: 0L) / 1024} KB, " +
                "samples ${info?.samplesMs?.div(1000) ?: "?"}s, " +
                "header ${info?.headerMs?.div(1000) ?: "?"}s) " +
                "→ stream, re-downloading"
        )
        player.redownload(url)
        val ec = player.player
        val idx = ec.currentMediaItemIndex
        val cur = ec.currentMediaItem
        // The item is swapped only if the player is still on this URL. If playback has moved on,
        // the redownload is still requested but the current item is left alone.
        if (cur != null && cur.mediaId == url) {
            ec.replaceMediaItem(
                idx,
                cur.buildUpon()
                    .setUri(ApiClient.resolveUrl(url)?.let { Uri.parse(it) })
                    .build()
            )
            ec.prepare()
            ec.play()
        }
    }
}

/** What the downloaded file's samples and header say about its length; null when it cannot be read. */
internal fun readFileHeader(file: File?) = file?.let { runCatching { AlbumScreens.probeAudio(it) }.getOrNull() }
