/*
 * A no-argument callback that writes the captured boolean into the captured MutableState and
 * returns Unit. Both kind values perform the same write.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final androidx.compose.runtime.MutableState state;
    public final boolean value;
    public final int kind;

    /**
     * The arguments arrive in the order value, state, kind, which differs from the order the
     * fields are assigned.
     */
    public SetStateAction(boolean value, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        boolean value = this.value;
        switch (this.kind) {
            case 0:
                // Reading EqDialogs.localEq ensures the EqDialogs class is initialized before the
                // write; the value itself is not used.
                androidx.compose.runtime.ProvidableCompositionLocal local = EqDialogs.localEq;
                state.setValue(Boolean.valueOf(value));
                break;
            default:
                androidx.compose.runtime.ProvidableCompositionLocal local2 = EqDialogs.localEq;
                state.setValue(Boolean.valueOf(value));
                break;
        }
        return unit;
    }
}
