/*
 * Calls one of two dialogs again when Compose restarts it. Kind 0 casts second to content for
 * showAlertDialog; any other kind casts it to the create callback for showCreatePresetDialog.
 */
package app.player

/** Restarts showAlertDialog (kind 0) or showCreatePresetDialog (kind 1). */
class DialogRestart(private val onDismiss: e4.a_2, private val second: Any?, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        if (kind == 0) EqDialogs.showAlertDialog(onDismiss, second as W.d_2, c as O.o_2, O.b_2.y(flags or 1))
        else EqDialogs.showCreatePresetDialog(onDismiss, second as e4.e_2, c as O.o_2, O.b_2.y(flags or 1))
        return Unit
    }
}
