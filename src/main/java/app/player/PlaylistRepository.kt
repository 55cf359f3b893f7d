package app.player

import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Playlist

object PlaylistRepository {
    val playlistNames = mutableStateOf(emptySet<String>())
    private var loaded = false
    suspend fun refreshPlaylists(force: Boolean) {
        if (loaded && !force) return
        // A failed or null fetch returns early and leaves loaded false, so the next call retries.
        val page = try { ApiClient.fetchPlaylists() } catch (e: Throwable) { null } ?: return
        playlistNames.value = page.items.map { it.id }.toSet()
        loaded = true
    }

    /** Keeps a new playlist as one of the user's own; the next sync creates it on the server. */
    fun save(playlist: Playlist) {
        val created = LocalPlaylistManager.createPlaylist(playlist.title, false)
        playlist.description?.let { description -> LocalPlaylistManager.modifyPlaylist(created.id) { it.copy(description = description) } }
    }
}
