/*
 * Re-runs EqDialogs.showAudioOutputPicker with the same dismiss callback and flags, its lowest bit
 * always set.
 */
package app.player

/** Restarts showAudioOutputPicker (kind 2). */
class CallbackRestart(private val onDismiss: e4.a_2, private val flags: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        EqDialogs.showAudioOutputPicker(onDismiss, c as O.o_2, O.b_2.y(flags or 1))
        return Unit
    }
}
