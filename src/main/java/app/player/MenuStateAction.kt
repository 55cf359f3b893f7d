package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Track

/** Track-menu items that open a dialog (kinds 2, 3 and 4): the menu closes and the dialog's state is set. */
class MenuStateAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val expanded: MutableState<Boolean>, private val dialog: MutableState<Boolean>) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        dialog.value = true
        return Unit
    }
}
