package app.player

import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient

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
}
