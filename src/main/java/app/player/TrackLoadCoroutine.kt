package app.player

import com.albevel.android.Track

/**
 * Passes the track and the result of fetch(20) to appendTrack.
 */
internal suspend fun loadTrack(track: Track): Any? =
        TextUtils2.appendTrack(track, RadioSessionHolder.client.fetch(20))

/** [loadTrack] for one track, as TrackFetchJob runs it. */
class TrackLoadCoroutine(private val track: Track) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = loadTrack(track) as List<Track>
}
