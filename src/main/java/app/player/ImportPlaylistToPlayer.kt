/*
 * Runs the Spotify import on the IO dispatcher and then passes its result to
 * DownloadRepository.importResult on the caller's dispatcher.
 */
package app.player

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Imports a Spotify item off the main thread and hands the result on.
class ImportPlaylistToPlayer(
    private val item: Pair<String, String>,
    private val showNotification: Boolean,
    private val context: Context?,
    private val playAfterImport: Boolean,
) {
    suspend operator fun invoke() {
        val res = withContext(Dispatchers.IO) {
            ImportSpotifyTrack(item)()
        }
        // For a "track" item, or when showNotification is false, importResult gets a null name and
        // true, whatever playAfterImport holds.
        val notification = item.first != "track" && showNotification
        DownloadRepository.importResult(
            context!!,
            res,
            if (notification) res.name else null,
            if (notification) playAfterImport else true,
        )
    }
}
