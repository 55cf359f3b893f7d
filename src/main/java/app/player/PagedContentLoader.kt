/*
 * Loads paged search results into the shared PagedState, twenty items per request. Page 0 replaces
 * a list, and later pages append to it. Track loading then re-reads the first page in the
 * background so that counts can settle. Vibe search polls until the server stops preparing and
 * records the outcome as a load status.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.App
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun loadArtists(query: String, page: Int) {
    val result = ApiClient.getUsers(query, page, 20)
    // distinctBy keeps the first copy of each id. So with the current list [a,b] and page items
    // [b,c], the result is [a,b,c], and the existing b wins.
    val items = if (page == 0) result.items else (PagedState.artists.value + result.items).distinctBy { it.id }
    PagedState.artists.value = items
    PagedState.artistCount.value = result.count
    PagedState.artistsHasMore.value = result.hasMore
}

private suspend fun loadPlaylists(query: String, page: Int) {
    val result = ApiClient.getPlaylists(query, page, 20)
    val items = if (page == 0) result.items else (PagedState.playlists.value + result.items).distinctBy { it.id }
    PagedState.playlists.value = items
    PagedState.playlistCount.value = result.count
    PagedState.playlistsHasMore.value = result.hasMore
}

private suspend fun loadTracks(query: String, page: Int) {
    PagedState.resetArtists(null)
    val result = ApiClient.getTracks(query, page, 20)
    val items = if (page == 0) result.items else (PagedState.tracks.value + result.items).distinctBy { it.id }
    PagedState.tracks.value = items
    PagedState.trackCount.value = result.count
    PagedState.tracksHasMore.value = result.hasMore
    // Loading is cleared before the background refresh starts, so the UI does not wait for it.
    PagedState.setLoading(false)
    if (result.hasMore) {
        // This is launched on App.scope, so loadTracks returns at once and the refresh can outlive
        // the caller.
        App.scope.launch {
            refreshTracks(query, result)
        }
    }
}

private suspend fun searchVibe(query: String) {
    PagedState.resetArtists(null)
    PagedState.setLoading(true)
    try {
        var result = ApiClient.searchVibe(query)
        var attempts = 0
        // Poll while the server is still preparing results, giving up after six retries
        while (result.status == "preparing" && attempts++ < 6) {
            delay(2500)
            result = ApiClient.searchVibe(query)
        }
        // If the server is still preparing, the status is set to Slow and vibeTracks keeps its
        // previous value.
        if (result.status == "preparing") {
            PagedState.setLoadStatus(LoadStatus.Slow)
            return
        }
        PagedState.vibeTracks.value = result.tracks.distinctBy { it.id }
        PagedState.setLoadStatus(LoadStatus.Ready)
    } catch (error: ServiceException) {
        // Only a 503 becomes Unavailable; every other service error propagates to the caller.
        if (error.statusCode != 503) {
            throw error
        }
        PagedState.setLoadStatus(LoadStatus.Unavailable)
    }
}

/**
 * The first page of [query] once more, after the server has had time to count: while [query] is
 * still the one searched, its count and has-more flag replace [result]'s. A failure keeps [result]'s.
 */
private suspend fun refreshTracks(query: String, result: ApiClient.Page<com.albevel.android.Track>) {
    val fresh = try { ApiClient.getTracks(query, 0, 20) } catch (e: Exception) { return }
    // The search may have changed while the request ran, and then the stale numbers are dropped.
    if (PagedState.query.value != query) return
    PagedState.trackCount.value = fresh.count
    PagedState.tracksHasMore.value = fresh.hasMore
}
