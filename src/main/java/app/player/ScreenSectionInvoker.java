/*
 * Two-argument composable callback that calls FlowOps.drawEqualizer with the captured enabled flag
 * and offset. Both mode branches make the identical call.
 */
package app.player;

public final class ScreenSectionInvoker implements e4.e_2 {
    public final int mode;
    public final boolean enabled;
    public final long offset;

    public ScreenSectionInvoker(int unused, int mode, long offset, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.offset = offset;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int mode = this.mode;
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).intValue();

        switch (mode) {
            case 0: {
                // The changed argument is always built from a fixed 49, whatever values the
                // instance was created with.
                int changed = O.b_2.y(49);
                FlowOps.drawEqualizer(this.enabled, this.offset, composer, changed);
                return R3.z_2.a;
            }

            default: {
                int changed = O.b_2.y(49);
                FlowOps.drawEqualizer(this.enabled, this.offset, composer, changed);
                return R3.z_2.a;
            }
        }
    }
}
