package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Playlist
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PlaylistLoader3(
    private val loadingState: MutableState<Boolean>,
    private val playlist: Playlist,
    private val page: Int,
    private val tracksState: MutableState<List<Track>>,
    private val pageState: MutableState<Int>,
    private val hasMoreState: MutableState<Boolean>,
    private val unavailableState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    constructor(loadingState: MutableState<Boolean>, playlist: Playlist, page: Int, tracksState: MutableState<List<Track>>, pageState: MutableState<Int>, hasMoreState: MutableState<Boolean>, unavailableState: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(loadingState, playlist, page, tracksState, pageState, hasMoreState, unavailableState)

    override suspend fun invoke(scope: CoroutineScope) = playlistLoader3()
    
    /**
     * Loads one playlist page in two passes that write to the same state. The first pass calls
     * loadPage with false and the current offline flag, and its result is shown straight away.
     * Unless the app is offline, a second call with true and false follows, and its result
     * overwrites the first. Failures in either pass are caught, so the loading flag is always
     * cleared at the end.
     */
    suspend fun playlistLoader3() {
        loadingState.value = true
        val cached = runCatching {
            SyncWorker.loadPage(playlist.id, page, false, AppStorage.isOffline())
        }
        cached.onSuccess { result ->
            applyPlaylistPage(page, tracksState, pageState, hasMoreState, result)
        }
        val error = cached.exceptionOrNull()
        // Only a failure of the first pass on page 0 sets the unavailable flag, to true for
        // UnavailableException and false otherwise. A successful first pass leaves the flag
        // unchanged.
        if (error != null && page == 0) {
            unavailableState.value = error is UnavailableException
        }

        if (AppStorage.isOffline()) {
            loadingState.value = false
            return
        }

        // If this pass fails, the first pass's result stays in place and no error is recorded.
        val fresh = runCatching { SyncWorker.loadPage(playlist.id, page, true, false) }
        fresh.onSuccess { result ->
            applyPlaylistPage(page, tracksState, pageState, hasMoreState, result)
        }
        loadingState.value = false
    }
}

fun applyPlaylistPage(
    page: Int,
    tracksState: MutableState<List<Track>>,
    pageState: MutableState<Int>,
    hasMoreState: MutableState<Boolean>,
    result: Pair<List<Track>, Boolean>,
) {
    // the first page replaces the list, later pages are appended without duplicates
    val tracks = if (page == 0) {
        // Page 0 replaces the list. For a later page, distinctBy keeps the first occurrence of
        // each id: [a, b] plus [b, c] becomes [a, b, c].
        result.first
    } else {
        (tracksState.value + result.first).distinctBy { it.id }
    }
    tracksState.value = tracks
    pageState.value = page
    hasMoreState.value = result.second
}
