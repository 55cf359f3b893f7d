package app.player

import com.albevel.android.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the playlist update block for the given playlist.

class PlaylistRefreshTask(private val playlist: Playlist) {
    suspend operator fun invoke() {
        // The update block runs on the main dispatcher whatever thread invokes this.
        withContext(Dispatchers.Main) { PlaylistUpdateBlock(playlist)() }
    }
}
