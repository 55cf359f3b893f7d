package app.actions

import app.player.LyricLine

/** A tapped lyric line (kind 5): playback jumps to the line's time. */
class ClickActions(@Suppress("UNUSED_PARAMETER") kind: Int, private val player: G2.z_2, private val line: LyricLine) : e4.a_2 {
    override fun b(): Any? {
        player.seekTo(line.timeMs)
        return Unit
    }
}
