package app.player

import androidx.compose.runtime.MutableState

/** "Remove cover" in the track menu (kind 2): the menu closes and the track's own cover goes. */
class UrnMenuAction(private val urn: String, private val expanded: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        ImageCache.remove(urn)
        return Unit
    }
}
