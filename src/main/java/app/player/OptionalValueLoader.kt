/*
 * Copies a cached track's stream URL into Compose state, with the lookup done on the IO
 * dispatcher.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OptionalValueLoader {
    suspend fun optionalValueLoader(
        trackId: String?,
        valueState: MutableState<String?>,
    ) {
        // Without an id or a cache entry, the state keeps whatever value it already held.
        if (trackId == null) return
        if (!TrackCache.isCached(trackId)) return
        valueState.value = withContext(Dispatchers.IO) {
            TrackCache.getStreamUrl(trackId)
        }
    }
}
