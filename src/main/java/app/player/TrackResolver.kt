package app.player

import com.albevel.android.Track
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackResolver(private val track: Track) {

    suspend fun run() {
        // Any failure of the download task but cancellation is discarded, and the caller is never told.
        runCatching {
            withContext(Dispatchers.IO) { TrackDownloadTask(track).invoke() }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }
}
