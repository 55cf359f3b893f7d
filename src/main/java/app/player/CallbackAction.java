/*
 * A single Function1 callback whose behaviour depends on kind. Kind 0 passes the target to
 * G2.z_2.V and ignores the argument. Kind 1 passes the HapticFeedback target to p0.a_2.a with 0.
 * Any other kind forwards the Boolean argument to the PointerInteropFilter target's
 * disallow-intercept setter. Every path returns Unit.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function1 {
    public Object target;
    public final int kind;

    public CallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Throwable cause = (Throwable) arg;
                G2.z_2.V((G2.B_2) this.target);
                break;
            case 1:
                long offset = new g0.b_2(arg).a;
                p0.a_2.a((androidx.compose.ui.hapticfeedback.HapticFeedback) this.target, 0);
                break;
            default:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                androidx.compose.ui.input.pointer.PointerInteropFilter handle = (androidx.compose.ui.input.pointer.PointerInteropFilter) this.target;
                // A null target, which is what the no-argument constructor leaves, makes this kind
                // a no-op.
                if (handle != null) {
                    handle.setDisallowIntercept$ui(booleanValue);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the kind 2 variant with a null target.
     */
    public CallbackAction() {
        this.kind = 2;
    }
}
