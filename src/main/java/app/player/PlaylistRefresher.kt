package app.player

import com.albevel.android.ApiClient

/**
 * Every thrown failure is swallowed, so callers never learn whether syncing succeeded.
 */
suspend fun refreshPlaylist(playlistId: String) {
    try {
        ApiClient.syncPlaylist(playlistId)
    } catch (e: Throwable) {
        // failures are ignored
    }
}

/** [refreshPlaylist] under the name TrackLikeToggle launches. */
suspend fun PlaylistRefresher(playlistId: String) = refreshPlaylist(playlistId)
