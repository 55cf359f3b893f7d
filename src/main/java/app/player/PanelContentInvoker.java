/*
 * Two-argument composable callback that calls a composable again with its captured arguments. Mode
 * 0 calls FlowOps.TrackInfoRow with three strings and a callback. Any other mode calls
 * PanelLayout.Panel with four lambda slots.
 */
package app.player;

public final class PanelContentInvoker implements e4.e_2 {
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final kotlin.Function content;

    public PanelContentInvoker(Object firstArg, Object secondArg, Object thirdArg, kotlin.Function content, int changed, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.content = content;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The captured Objects are cast to the target's parameter types for the chosen mode. The
        // constructor caller must therefore pass values of matching kinds, or the cast fails at
        // invoke time.
        switch (this.mode) {
            case 0: {
                O.o_2 composer = (O.o_2) obj;
                ((Integer) obj2).intValue();
                FlowOps.TrackInfoRow((String) firstArg, (String) secondArg, (String) thirdArg, (e4.a_2) content, composer, O.b_2.y(1));
                return R3.z_2.a;
            }
            default: {
                O.o_2 composer = (O.o_2) obj;
                ((Integer) obj2).intValue();
                PanelLayout.Panel((e4.e_2) firstArg, (e4.e_2) secondArg, (e4.c_2) thirdArg, (e4.c_2) content, composer, O.b_2.y(1));
                return R3.z_2.a;
            }
        }
    }
}
