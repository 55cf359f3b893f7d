/*
 * Reruns the language picker with the same callbacks and flags, with bit 0 of the flags set.
 */
package app.player

/** Restarts showLanguagePicker (kind 0). */
class PickerRestart(private val flags: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val onDismiss: e4.a_2, private val onPick: e4.c_2) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        EqDialogs.showLanguagePicker(onDismiss, onPick, c as O.o_2, O.b_2.y(flags or 1))
        return Unit
    }
}
