/*
 * Builds a page of tiles. It fetches random genre pages three at a time and tops up with related
 * tracks until it has 18 unique new tracks or four rounds have passed. Genres that run out are
 * kept in AppState.pending and skipped until every genre has run out, and then both sets reset.
 * The shuffled result replaces the items on page 0 and is appended on later pages. Page 0 is also
 * written to TrackCache.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.albevel.android.ApiClient
import com.albevel.android.PagedTracks
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class TilePageLoader(private val page: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load(page)

    // A track qualifies for a tile if it has artwork, is not shown yet, is playable and not hidden
    private fun isNewTile(knownIds: Set<String>, track: Track): Boolean =
        track.artworkUrl != null && track.urn !in knownIds && TextUtils2.isPlayable(track) && !FlowOps.isHidden(track)

    suspend fun load(page: Int) {
        try {
            if (page == 0) {
                // Page 0 starts fresh, so per-genre fetch counts and exhausted genres are reset.
                AppState.cache.clear(); AppState.pending.clear()
            }
            // Page 0 ignores the current items because it replaces them rather than extending
            // them.
            val knownIds: Set<String> = if (page == 0) emptySet() else AppState.getItems().map { it.urn }.toSet()
            val collected = LinkedHashMap<String, Track>()
            // Fetch genre pages in concurrent batches of 3, continuing until enough
            // unique tracks are found or we've run out of attempts.
            var attempts = 0
            // For example, if round one yields 7 tracks, more rounds run. After four rounds,
            // whatever was collected is used even if it is under 18.
            while (collected.size < 18 && attempts < 4) {
                attempts++
                // Genres not yet exhausted
                var candidates = GenreConstants.genres.filter { it !in AppState.pending }
                if (candidates.isEmpty()) { AppState.pending.clear(); AppState.cache.clear(); candidates = GenreConstants.genres }
                // Pick up to 3 for this concurrent batch
                val batch = candidates.shuffled().take(3)
                // Fetch all 3 concurrently
                val results: List<Pair<String, PagedTracks?>> = coroutineScope {
                    batch.map { genre ->
                        async { genre to DiscoveryApi.trackPage(null, genreSegment = genre) }
                    }.awaitAll()
                }
                for ((genre, pageData) in results) {
                    // A null page is skipped without marking the genre as exhausted.
                    if (pageData == null) continue
                    AppState.cache[genre] = (AppState.cache[genre] ?: 0) + 1
                    // Later rounds skip this genre.
                    if (!pageData.hasMore || pageData.collection.isEmpty()) AppState.pending.add(genre)
                    // putIfAbsent keeps the first copy when the same urn comes from several
                    // genres.
                    pageData.collection.filter { isNewTile(knownIds, it) }.forEach { track -> collected.putIfAbsent(track.urn, track) }
                }
                // Not enough yet: top up with tracks related to the last known one
                if (collected.size < 18) {
                    val pool = AppState.getItems() + collected.values
                    if (pool.isNotEmpty()) {
                        // Errors are swallowed, so a failed related-tracks call only ends this
                        // round's top-up.
                        val related = runCatching { ApiClient.relatedTracks(0, pool.last().urn) }.getOrNull()
                        related?.collection?.filter { isNewTile(knownIds, it) }?.forEach { track -> collected.putIfAbsent(track.urn, track) }
                    }
                }
            }
            val accepted = collected.values.toList().shuffled()
            if (accepted.isEmpty()) {
                Log2.log("tiles", "page $page: nothing new"); return
            }
            val combined = if (page == 0) accepted else AppState.getItems() + accepted
            AppState.itemsState.value = combined
            AppState.refreshCount = page
            if (page == 0) {
                val stateItems = AppState.getItems()
                withContext(Dispatchers.IO) { TrackCache.write(stateItems, "tiles") }
            }
        } finally {
            // Runs on every exit, including the empty-result return and exceptions, so the loading
            // flag is always cleared.
            AppState.setLoading(false)
        }
    }
}
