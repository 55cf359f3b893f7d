package app.player

import kotlinx.coroutines.delay

/**
 * Every 500 ms, refreshes [QueuePlaybackListener.lastPosition] while the player is still on
 * [QueuePlaybackListener.lastMediaId].
 */
suspend fun pollPlayback(queue: QueuePlaybackListener) {
    // This never returns. It stops only when its coroutine is cancelled during delay.
    while (true) {
        val mediaId = queue.player.a()?.a
        // A different media item never overwrites the stored position.
        if (mediaId != null && mediaId == queue.lastMediaId) {
            queue.lastPosition = queue.player.l0()
        }
        delay(500)
    }
}
