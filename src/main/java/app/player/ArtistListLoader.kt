package app.player

import com.albevel.android.ApiClient

// Fetch matching artists for the search query and keep the first four distinct ones.
internal class ArtistListLoader(private val query: String) {
    suspend fun load() {
        // A failed search leaves the previous top artists unchanged.
        val page = runCatching { ApiClient.searchUsers(query, 0, 8) }.getOrNull() ?: return
        SearchState.topArtists.value = page.items.distinctBy { it.id }.take(4)
    }
}
