package app.player

import com.albevel.android.Track

class TrackPrefsWriter(private val track: Track) {

    /**
     * This only forwards to TrackUrnStore.syncTrack and touches no other state.
     */
    suspend fun run() {
        TrackUrnStore.syncTrack(track)
    }
}
