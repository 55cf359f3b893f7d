/*
 * Adapts PlaylistUi.Label to a two-argument callback: h ignores the int in its second argument and
 * passes tag, O.b_2.y of mask with bit 1 set, and flags.
 */
package app.player;

public final class StringComposable implements e4.e_2 {
    public final String tag;
    public final int mask;
    public final int flags;

    public StringComposable(int i, int i2, String str) {
        this.tag = str;
        this.mask = i;
        this.flags = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        ((Number) obj2).intValue();
        PlaylistUi.Label(this.tag, composer, O.b_2.y(this.mask | 1), this.flags);
        return R3.z_2.a;
    }
}
