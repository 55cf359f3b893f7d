package app.player

import com.albevel.android.Track
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs [TrackLoadCoroutine] with a timeout and returns its track list, or an empty list on timeout.
 */
class TrackFetchJob(private val track: Track) {
    suspend fun run(): List<Track> {
        // After 25 s the load is cancelled, and the caller gets an empty list.
        return withTimeoutOrNull(25_000) {
            TrackLoadCoroutine(track).run()
        } ?: emptyList()
    }
}
