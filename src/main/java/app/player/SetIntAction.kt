/*
 * Given the current repeat mode, sets the next one; any mode besides off and all, including one,
 * wraps to off.
 */
package app.player

import androidx.media3.common.Player

/** The repeat button: off, all, one, in turn. */
class SetIntAction(private val player: Player, private val repeatMode: Int) : e4.a_2 {
    override fun b(): Any? {
        player.repeatMode = when (repeatMode) {
            Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
            Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_OFF
        }
        return Unit
    }
}
