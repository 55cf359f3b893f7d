/*
 * Runs one playlist's sync in one of three ways, chosen by PlaylistSync's kind. It either fetches
 * a remote playlist by id, hands the id to SyncWorker with the stored wifi-only setting, or syncs
 * a local playlist's tracks.
 */
package app.player

import com.albevel.android.LocalPlaylist
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Playlist

suspend fun syncPlaylist(playlist: Playlist) {
    PlaylistFetcher.fetch(playlist.id)
}

suspend fun syncPlaylistWorker(playlist: Playlist) =
    SyncWorker.sync(playlist.id, AppStorage.wifiOnly())

suspend fun syncLocalPlaylist(playlist: LocalPlaylist) {
    LocalPlaylistManager.syncTracks(playlist.id, true)
}

/** One playlist's sync as OfflinePrefetcher runs it: kind 0 [syncPlaylist], 1 [syncPlaylistWorker], else [syncLocalPlaylist]. */
class PlaylistSync(private val playlist: Any, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            // If the kind does not match the playlist's actual type, the cast throws
            // ClassCastException.
            0 -> syncPlaylist(playlist as Playlist)
            1 -> syncPlaylistWorker(playlist as Playlist)
            else -> syncLocalPlaylist(playlist as LocalPlaylist)
        }
    }
}
