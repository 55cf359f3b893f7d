/*
 * Fills track state with fetched track data and, when needed, stream state with a resolved stream.
 * A cached track sets stream state to "offline". Resolution runs only for uncached tracks when
 * debug or offline mode is on. In debug mode, the raw result is also logged and shown in a toast.
 */
package app.player

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.albevel.android.ApiClient
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamUrlResolver(
    val trackId: String?,
    val context: Context,
    val trackState: MutableState<Track?>,
    val streamState: MutableState<String?>,
)  {
    
    suspend fun streamUrlResolver() {
        if (trackId == null) return
        // A failed fetch sets the track state to null rather than keeping the old value.
        trackState.value = runCatching { ApiClient.trackCountFetcher(trackId) }.getOrNull()
        val cached = TrackCache.isCached(trackId)
        // With both flags off, or with a cached track, nothing is resolved. In the uncached case,
        // stream state keeps its previous value.
        if ((!AppStorage.debug.value && !AppStorage.offlineMode.value) || cached) {
            if (cached) {
                streamState.value = "offline"
            }
            return
        }
        val result = withContext(Dispatchers.IO) { ApiClient.resolveStream(trackId) }
        DebugLog.log("stream", result.replace("\n", " "))
        // The first "@" token up to a space or newline is kept: "ok @abc123 more" yields "abc123".
        // Without a match, stream state becomes null.
        val match = Regex("@([^ \\n]+)").find(result)
        streamState.value = match?.groupValues?.get(1)
        if (AppStorage.debug.value) {
            Log.i("SCDStream", result)
            Toast.makeText(context, result, Toast.LENGTH_LONG).show()
        }
    }
}
