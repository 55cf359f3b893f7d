/*
 * Callback that writes two states according to variant. Variant 0 sets the primary state to null
 * and the secondary state to false; every other variant sets the primary state to false and the
 * secondary state to true.
 */
package app.player;

public final class StateSetter implements e4.a_2 {
    public final int variant;
    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState secondaryState;

    public StateSetter(int variant, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState secondaryState) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object b() {
        // Cases 1 to 4 and the default are identical, so any variant other than 0, including
        // negative ones, behaves the same way.
        switch (this.variant) {
            case 0:
                // In each branch the primary state is written before the secondary state.
                this.primaryState.setValue(null);
                this.secondaryState.setValue(Boolean.FALSE);
                return R3.z_2.a;
            case 1:
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue(Boolean.TRUE);
                return R3.z_2.a;
            case 2:
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue(Boolean.TRUE);
                return R3.z_2.a;
            case 3:
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue(Boolean.TRUE);
                return R3.z_2.a;
            case 4:
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue(Boolean.TRUE);
                return R3.z_2.a;
            default:
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue(Boolean.TRUE);
                return R3.z_2.a;
        }
    }
}
