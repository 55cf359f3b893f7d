package app.player

import androidx.compose.runtime.MutableState

/** The track menu's switch: the menu closes and the switch is handed the other value. */
class ToggleMenuAction(private val onToggle: e4.c_2, private val checked: Boolean, private val expanded: MutableState<Boolean>) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        onToggle.a(!checked)
        return Unit
    }
}
