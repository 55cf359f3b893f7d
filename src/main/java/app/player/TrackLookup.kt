package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any thrown failure other than cancellation is returned as null instead of propagating.
 */
suspend fun lookupTrack(trackId: String): Track? {
    return try {
        ApiClient.fetchTrack(trackId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}
