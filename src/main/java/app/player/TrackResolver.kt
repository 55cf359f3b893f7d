package app.player

import com.albevel.android.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackResolver(private val track: Track) {

    suspend fun run() {
        // Any failure of the download task is discarded, and the caller is never told.
        runCatching {
            withContext(Dispatchers.IO) { TrackDownloadTask(track).invoke() }
        }.getOrNull()
    }
}
