/*
 * Loads one page of search results through the fetcher into Compose states, dropping them if a
 * newer request started meanwhile. For the first page it then passes the same states to
 * AlbumScreens.refreshTracks.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Track
import java.util.concurrent.atomic.AtomicInteger

class TrackSearchLoader(
    private val fetcher: suspend (Int, Boolean) -> Pair<List<Track>, Boolean>,
    private val pageIndex: Int,
    private val requestId: Int,
    private val latestRequest: AtomicInteger,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val working: MutableState<Boolean>,
    private val tracks: MutableState<List<Track>>,
    private val currentPage: MutableState<Int>,
    private val hasMore: MutableState<Boolean>,
    private val pending: MutableState<Boolean>
) {
    suspend fun run() {
        // Error and working are reset before each fetch; loading is cleared in finally whatever
        // happens.
        loading.value = true
        error.value = null
        working.value = false
        try {
            val model = fetcher(pageIndex, false)
            // Results of an outdated request are dropped
            if (requestId == latestRequest.get()) {
                // Page 0 replaces the list; later pages append and drop repeated ids.
                tracks.value = if (pageIndex == 0) model.first else (tracks.value + model.first).distinctBy { it.id }
                currentPage.value = pageIndex
                hasMore.value = model.second
            }
        } catch (e: RestrictedContentException) {
            // A restricted-content failure sets working instead of error.
            working.value = true
        } catch (e: Exception) {
            error.value = e.message
        } finally {
            loading.value = false
        }
        // This refresh runs even after a failed or outdated fetch.
        if (pageIndex != 0) return
        AlbumScreens.refreshTracks(latestRequest, fetcher, pending, currentPage, tracks, hasMore, error, requestId)
    }
}
