package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The artist screen's load-more effect, run each time the item count changes: the next page of
 * the artist's tracks is fetched in [scope] and appended ([TrackLoadJob]); the page counter, the
 * more-pages flag and the loading flag follow it.
 */
class ItemsChangedEffect(
    private val loading: MutableState<Boolean>,
    private val sort: MutableState<String>,
    private val tracks: MutableState<List<Track>>,
    private val hasMore: MutableState<Boolean>,
    private val page: O.d0_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val artist: String,
    private val scope: CoroutineScope,
) : e4.e_2 {
    private val body: suspend (Any?) -> Unit = {
        if (!loading.value && hasMore.value) {
            loading.value = true
            scope.launch { TrackLoadJob(artist, page.g() + 1, sort, tracks, page.state, hasMore, loading).invoke() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}
