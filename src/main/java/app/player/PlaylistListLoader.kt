package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Fetch matching playlists for the search query and keep the first four distinct ones.
internal class PlaylistListLoader(private val query: String) : suspend (CoroutineScope) -> Unit {
    constructor(query: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(query)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // On failure, returns early and keeps the previous top playlists.
        val page = runCatching { ApiClient.searchPlaylists(query, 0, 8) }.getOrNull() ?: return
        SearchState.topPlaylists.value = page.items.distinctBy { it.id }.take(4)
    }
}
