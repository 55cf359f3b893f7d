package app.player

import androidx.compose.runtime.MutableState

/** A duration menu item: the picked duration goes to the state. */
class LongStateSetter(private val value: Long, private val state: MutableState<Any?>) : e4.a_2 {
    override fun b(): Any? {
        state.value = value
        return Unit
    }
}
