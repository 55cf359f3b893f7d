package app.player

import com.albevel.android.Track

class TrackSaver(private val track: Track) {
    /**
     * Delegates to TrackUrnStore.save and suspends until it returns.
     */
    suspend fun run() { TrackUrnStore.save(track) }
}
