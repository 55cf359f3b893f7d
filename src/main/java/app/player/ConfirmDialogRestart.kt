/*
 * Calls showConfirmDialog again with the same stored arguments when Compose restarts it, casting
 * the composer and setting bit 1 of the flags.
 */
package app.player

/** Restarts showConfirmDialog. */
class ConfirmDialogRestart(
    private val title: String,
    private val body: String?,
    private val confirm: String,
    private val onDismiss: e4.a_2,
    private val onConfirm: e4.c_2,
    private val flags: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        EqDialogs.showConfirmDialog(title, body, confirm, onDismiss, onConfirm, c as O.o_2, O.b_2.y(flags or 1))
        return Unit
    }
}
