package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.albevel.android.Track

/**
 * Loads one page of tracks for the query and publishes the list, the dedupe value to listener, and
 * whether more pages exist.
 */
class TrackLoadJob(
    private val query: String,
    private val dedupe: Int,
    private val queryState: MutableState<String>,
    private val tracks: MutableState<List<Track>>,
    private val listener: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        runCatching {
            PlaylistFetcher.fetchArtistTracksPage(
                query,
                queryState.value,
                dedupe,
                "any"
            )
        }.onSuccess { response ->
            val items = response.first
            val more = response.second
            // Later pages are appended to the loaded list without repeating a track
            val merged = if (dedupe != 0) {
                (tracks.value + items).distinctBy { track -> track.id }
            } else {
                // With dedupe zero the fetched page replaces the current list outright.
                items
            }
            tracks.value = merged
            listener.intValue = dedupe
            hasMore.value = more
        }
        // Runs after success and failure alike, so loading is always cleared when the fetch ends.
        loading.value = false
    }
}
