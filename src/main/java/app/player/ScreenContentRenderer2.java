/*
 * Two-argument composable callback that calls FlowOps.ObserveSettings again with the captured list
 * state, flags and action callback, using the composer it receives.
 */
package app.player;

public final class ScreenContentRenderer2 implements e4.e_2 {
    public final androidx.compose.foundation.lazy.LazyListState state;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final e4.a_2 onAction;
    public final int changed;

    public ScreenContentRenderer2(androidx.compose.foundation.lazy.LazyListState state, boolean enabled, boolean visible, int flags, e4.a_2 onAction, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed value is ORed with 1 before going through O.b_2.y. Each repeat call
        // therefore gets the caller's original bits plus bit 1.
        FlowOps.ObserveSettings(this.state, this.enabled, this.visible, this.flags, this.onAction, composer, O.b_2.y(this.changed | 1));
        return R3.z_2.a;
    }
}
