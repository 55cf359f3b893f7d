package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** "Remove downloads" in the track menu (kind 1): the menu closes and the list's downloaded tracks go, off the main thread. */
class ScopedMenuAction(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") title: String,
    private val tracks: MutableState<List<Track>?>,
    @Suppress("UNUSED_PARAMETER") titleState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        val cached = tracks.value.orEmpty().map { it.urn }.filter { TrackCache.isCached(it) }
        scope.launch(Dispatchers.IO) {
            removeCachedKeys(cached)
        }
        return Unit
    }
}
