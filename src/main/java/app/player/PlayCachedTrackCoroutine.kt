/*
 * Looks up the cached file for a media id on the IO dispatcher, logs the result, then works on
 * mediaPlayer only if the entry at index still matches that id.
 */
package app.player

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.playCachedTrack(label: String, index: Int, player: Player, mediaId: String, startPos: Long) {
            val file = withContext(Dispatchers.IO) {
                player.cachedFileFor(mediaId)
            }
            Logger.log("player", "$label → ${if (file != null) "playing downloaded file" else "clearing track cache and retrying"}")
            // The check is repeated after the IO switch, because the list may have changed
            // meanwhile. With no file, the entry's URI is left unchanged.
            if (index < player.mediaPlayer.p() && player.mediaPlayer.K(index).a == mediaId) {
                file?.let {
                    player.mediaPlayer.X(index, player.mediaPlayer.K(index).a().apply { b = Uri.fromFile(it) }.a())
                }
                player.mediaPlayer.Y(index, startPos, false)
                player.mediaPlayer.c()
                player.mediaPlayer.G()
            }
        }
