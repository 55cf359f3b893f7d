package app.player

import androidx.compose.runtime.MutableState

/** The same for the track menu (kind 3). */
class MenuItemAction(private val action: e4.a_2, private val expanded: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        action.b()
        return Unit
    }
}
