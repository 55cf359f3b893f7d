package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Fetch matching artists for the search query and keep the first four distinct ones.
internal class ArtistListLoader(private val query: String) : suspend (CoroutineScope) -> Unit {
    constructor(query: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(query)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // A failed search leaves the previous top artists unchanged.
        val page = runCatching { ApiClient.searchUsers(query, 0, 8) }.getOrNull() ?: return
        SearchState.topArtists.value = page.items.distinctBy { it.id }.take(4)
    }
}
