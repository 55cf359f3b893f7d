package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Track

/**
 * Any thrown failure is returned as null instead of propagating.
 */
suspend fun lookupTrack(trackId: String): Track? {
    return try {
        ApiClient.fetchTrack(trackId)
    } catch (e: Throwable) {
        null
    }
}
