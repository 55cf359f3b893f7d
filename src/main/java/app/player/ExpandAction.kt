package app.player

import androidx.compose.runtime.MutableState

/** A car scenario's device checkbox: the same action as the row click ([ActionInvoker]). */
class ExpandAction(private val available: Boolean, private val selected: Boolean, private val device: PairedDevice, private val selection: MutableState<*>) : e4.c_2 {
    override fun a(p1: Any?): Any? {
        DeviceActions.perform(available, selected, device, selection)
        return Unit
    }
}
