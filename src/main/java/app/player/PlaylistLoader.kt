/*
 * Loads a playlist's tracks through the sync repository, passing the tracks already held and the
 * settings flag, and publishes the result.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Playlist
import com.albevel.android.Track

class PlaylistLoader(
    private val playlist: Playlist,
    private val tracksState: MutableState<List<Track>>,
    private val loadedState: MutableState<List<Track>?>
) {

    suspend fun run() {
        val existing = tracksState.value
        val downloaded = AppSettings.playlistRequestFlag()
        val loaded = SyncRepository.loadPlaylistTracks(playlist.id, existing, downloaded)
        // An empty result is published as null.
        loadedState.value = loaded.ifEmpty { null }
    }
}
