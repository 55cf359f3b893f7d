package app.player

import androidx.compose.runtime.MutableState

/** A menu item given by the caller (kind 7): the menu closes, then the caller's action runs. */
class ClickAction(private val action: e4.a_2, private val expanded: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        action.b()
        return Unit
    }
}
