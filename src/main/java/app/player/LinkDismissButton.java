/*
 * Draws the dismiss control through L.k1_2.f, with a StateSetterAction2 of kind 2 over busy as its
 * click.
 */
package app.player;

/** The link dialog's dismiss button: closes the dialog unless a claim is running. */
public final class LinkDismissButton implements e4.e_2 {
    public final androidx.compose.runtime.MutableState busy;
    public final int variant;

    public LinkDismissButton(androidx.compose.runtime.MutableState busy, int variant) {
        this.busy = busy;
        this.variant = variant;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            // The third argument is the negation of busy, so it follows the flag that the confirm
            // click sets.
            L.k1_2.f(new StateSetterAction2(this.busy, 2), null, !(Boolean) this.busy.getValue(), null, null, null, SignInButtonLabels.f,
                    composer, 805306368, 506);
        }
        return R3.z_2.a;
    }
}
