package app.player

/** Restarts showPresetPicker (kind 0) or showUrlDialog (kind 1). */
class TextDialogRestart(private val first: String, private val second: Any?, private val onDismiss: e4.a_2, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        if (kind == 0) EqDialogs.showPresetPicker(first, second as e4.c_2, onDismiss, c as O.o_2, O.b_2.y(flags or 1))
        else EqDialogs.showUrlDialog(first, second as String, onDismiss, c as O.o_2, O.b_2.y(flags or 1))
        return Unit
    }
}
