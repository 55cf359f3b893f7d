/*
 * Waits up to about ten seconds (100 tries of 100 ms) for the queue's player, and returns false if
 * none appears. Otherwise it clears the radio seed, job and session, then plays the single track
 * from position zero.
 */
package app.player

import com.albevel.android.Track
import kotlinx.coroutines.delay

class PlaybackStarter(
    private val queue: ResetStateAction,
    private val track: Track,
) {
    suspend fun run(): Boolean {
        var player = queue.player()
        var tries = 0
        while (player == null && tries < 100) {
            delay(100)
            tries++
            player = queue.player()
        }
        player ?: return false
        RadioManager.radioSeedUrn.value = null
        // Bumping the generation before cancelling marks older radio work as outdated.
        RadioManager.generation++
        RadioManager.pendingJob?.cancel()
        RadioFlags.active.value = false
        RadioSessionHolder.session.reset()
        player.setMediaItems(listOf(track.toMediaItem()), 0, 0L)
        player.prepare()
        player.play()
        return true
    }
}
