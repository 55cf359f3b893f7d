/*
 * Starts playback of one track by passing the listener's service, the track mapped to a list, and
 * a PlaybackCallback built with the listener to TrackCache.play.
 */
package app.player

import app.player.TrackMapper
import com.albevel.android.Track
import com.albevel.android.TrackCache

class PlayTrackTask(
    private val service: QueuePlaybackListener,
    private val track: Track
) {

    suspend fun run() {
        val svc = service.service
        TrackCache.play(svc, TrackMapper.toList(track), PlaybackCallback(1, service))
    }
}
