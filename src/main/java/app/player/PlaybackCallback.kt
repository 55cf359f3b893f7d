package app.player

import java.io.File

/** After a track of the queue failed, a re-fetched copy is ready (kind 1): the queue goes on with it. */
class PlaybackCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val listener: QueuePlaybackListener) : e4.c_2 {
    override fun a(p1: Any?): Any {
        val file = p1 as? File ?: return Unit
        val id = listener.player.a()?.a ?: return Unit
        listener.swapToLocalFile(id, file, listener.player.l0())
        return Unit
    }
}
