/*
 * Draws FlowOps.DimmedLabel for the stored key and duration, passing O.b_2.y(1) as flags and
 * returning R3.z_2.a; changedArg is only cast.
 */
package app.player;

public final class ScheduledAction implements e4.e_2 {
    public final String key;
    public final long duration;

    public ScheduledAction(String key, long duration, int flags) {
        this.key = key;
        this.duration = duration;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = O.b_2.y(1);
        FlowOps.DimmedLabel(this.key, this.duration, composer, updatedFlags);
        return R3.z_2.a;
    }
}
