package app.player

import com.albevel.android.Track

/**
 * Finds the track by id and selects it on the player.
 */
class SelectTrackJob(
    private val tracks: List<Track>,
    private val player: TrackPlayer,
    private val trackId: String,
) {
    suspend fun run() {
        val index = tracks.indexOfFirst { it.id == trackId }
        // No match (-1), the current track or an empty queue skips selection.
        if (index >= 0 && index != player.currentIndex && player.queue.isNotEmpty()) {
            player.selectTrack(index)
        }
    }
}
