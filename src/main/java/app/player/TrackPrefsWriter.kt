package app.player

import com.albevel.android.Track
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TrackPrefsWriter(private val track: Track) {

    /**
     * This only forwards to TrackUrnStore.syncTrack and touches no other state.
     */
    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Unit> { TrackUrnStore.syncTrack(track, it) }
    }
}
