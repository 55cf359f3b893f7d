/*
 * Fills a track-list state that is still null by loading tracks for the active radio URN, or
 * failing that the current track's URN. A non-empty result is stored in the shared TrackListCache
 * under the given urn, and a thrown load error leaves the state null.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.ApiClient
import com.albevel.android.Track

class CachedListFetch(
    private val urn: String?,
    private val listState: MutableState<List<Track>?>,
    private val trackState: MutableState<Track?>
) {
    suspend operator fun invoke() {
        if (listState.value == null) {
            val current = urn ?: return
            val u = RadioFlags.activeUrn.value ?: trackState.value?.urn ?: return
            val tracks = runCatching {
                ApiClient.loadTrackList(u)
            }.getOrNull()
            if (tracks != null) {
                val cache = TrackListCache.entries
                if (tracks.isNotEmpty()) {
                    // Keep the cache bounded
                    if (cache.size > 300) cache.clear()
                    cache.put(current, tracks)
                }
                if (current == urn) listState.value = tracks
            }
        }
    }
}
