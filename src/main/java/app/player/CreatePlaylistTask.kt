package app.player

import com.albevel.android.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.createPlaylist(playlistName: String, playlistDescription: String?) {
    val playlist = Playlist(playlistName, playlistDescription)
    // The save runs on the q4.q0_2.j context instead of the caller's.
    withContext(q4.q0_2.j) {
        PlaylistRepository.save(playlist)
    }
}
