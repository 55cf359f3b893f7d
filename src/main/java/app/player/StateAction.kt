package app.player

import androidx.compose.runtime.MutableState

/**
 * Sets a dialog or sheet state: with one state, kind 0 clears it (the picked image) and kinds 4
 * and 5 set it (the blocked-artists dialog, the add-to-playlist sheet); with two, the menu in the
 * first closes and the dialog in the second opens.
 */
class StateAction private constructor(private val first: MutableState<Any?>, private val second: MutableState<Any?>?, private val kind: Int) : e4.a_2 {
    constructor(state: MutableState<Any?>, kind: Int) : this(state, null, kind)
    constructor(kind: Int, menu: MutableState<Any?>, dialog: MutableState<Any?>) : this(menu, dialog, kind)

    override fun b(): Any? {
        if (second != null) {
            first.value = false
            second.value = true
        } else {
            first.value = if (kind == 0) null else true
        }
        return Unit
    }
}
