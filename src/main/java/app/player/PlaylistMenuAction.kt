/*
 * Handles the playlist menu's remove-downloads entry: closes the menu, collects the urns that
 * TrackCache reports as cached, and removes them on the IO dispatcher.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Playlist
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** "Remove downloads" in the playlist menu (kind 4): as in the track menu, for the playlist's tracks. */
class PlaylistMenuAction(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") playlist: Playlist,
    private val tracks: MutableState<List<Track>>,
    @Suppress("UNUSED_PARAMETER") status: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        // The list is built before the launch, so the removal works on a snapshot even if the
        // tracks state changes afterwards.
        val cached = tracks.value.map { it.urn }.filter { TrackCache.isCached(it) }
        scope.launch(Dispatchers.IO) {
            removeCachedKeys(cached)
        }
        return Unit
    }
}
