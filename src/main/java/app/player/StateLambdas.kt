package app.player

import androidx.compose.runtime.MutableState

/** The config sheet's onDismiss (kind 25): hides the sheet. */
class StateLambdas(private val visible: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        visible.value = false
        return Unit
    }
}
