package app.player

import com.albevel.android.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrackMetadataFetcher(private val query: String?, private val track: Track) {
    suspend fun fetch() {
        // Runs the format lookup on the IO dispatcher only when no query is given.
        if (query == null) withContext(Dispatchers.IO) { FormatLabelResolver(track.id) }
    }
}

/** FormatLabelResolver for [trackId], run in this coroutine: the format label or null. */
private suspend fun kotlinx.coroutines.CoroutineScope.FormatLabelResolver(trackId: String): String? =
    runHalf(FormatLabelResolver(trackId, null), this)
