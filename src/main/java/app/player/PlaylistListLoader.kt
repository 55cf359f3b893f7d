package app.player

import com.albevel.android.ApiClient

// Fetch matching playlists for the search query and keep the first four distinct ones.
internal class PlaylistListLoader(private val query: String) {
    suspend fun load() {
        // On failure, returns early and keeps the previous top playlists.
        val page = runCatching { ApiClient.searchPlaylists(query, 0, 8) }.getOrNull() ?: return
        SearchState.topPlaylists.value = page.items.distinctBy { it.id }.take(4)
    }
}
