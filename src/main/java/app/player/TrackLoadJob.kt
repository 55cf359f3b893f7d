/*
 * Loads one page of artist tracks through PlaylistFetcher and publishes it to Compose state: the
 * track list, the page counter, the has-more flag and the loading flag. On a thrown error the
 * list, counter and has-more flag keep their old values, but loading is still cleared.
 */
package app.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TrackLoadJob(
    private val query: String,
    private val dedupe: Int,
    private val queryState: MutableState<String>,
    private val tracks: MutableState<List<Track>>,
    private val listener: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** AlbumLoader's launch: the page counter is its O.d0_2 holder. */
    constructor(query: String, dedupe: Int, queryState: MutableState<String>, tracks: MutableState<List<Track>>, listener: O.d0_2, hasMore: MutableState<Boolean>, loading: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(query, dedupe, queryState, tracks, listener.state, hasMore, loading)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
                items
            }
            tracks.value = merged
            listener.intValue = dedupe
            hasMore.value = more
        }
        loading.value = false
    }
}
