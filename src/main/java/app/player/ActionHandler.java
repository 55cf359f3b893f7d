/*
 * Renders one of two screens for the stored owner: kind 0 goes to ContentContainer.Render and any
 * other kind to ContentSurface.Render, both with O.b_2.y(7) as flags.
 */
package app.player;

public final class ActionHandler implements e4.e_2 {
    public final int kind;
    public final W.d_2 owner;

    public ActionHandler(W.d_2 owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int kind = this.kind;
        W.d_2 owner = this.owner;
        switch (kind) {
            case 0: {
                int updatedFlags = O.b_2.y(7);
                ContentContainer.Render(owner, composer, updatedFlags);
                return R3.z_2.a;
            }
            default: {
                int updatedFlags = O.b_2.y(7);
                ContentSurface.Render(owner, composer, updatedFlags);
                return R3.z_2.a;
            }
        }
    }
}
