/*
 * Forwards stored content, action, callback, flag and defaults to AlbumScreens.Screen, with
 * changed combined with 1 and passed through O.b_2.y; every kind value leads to the same call.
 */
package app.player;

public final class ScreenContent implements e4.e_2 {
    public final int kind;
    public final e4.e_2 content;
    public final e4.a_2 action;
    public final e4.c_2 callback;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public ScreenContent(e4.e_2 content, e4.a_2 action, e4.c_2 callback, boolean flag, int changed, int defaults, int kind) {
        this.kind = kind;
        this.content = content;
        this.action = action;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    O.o_2 composer = (O.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // For example, a stored changed of 0 reaches O.b_2.y as 1.
                    int updatedChanged = O.b_2.y(changed | 1);
                    boolean flag = this.flag;
                    int defaults = this.defaults;
                    AlbumScreens.Screen(content, action, callback, flag, composer, updatedChanged, defaults);
                    return R3.z_2.a;
                }
            default:
                {
                    O.o_2 composer = (O.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = O.b_2.y(changed | 1);
                    boolean flag = this.flag;
                    int defaults = this.defaults;
                    AlbumScreens.Screen(content, action, callback, flag, composer, updatedChanged, defaults);
                    return R3.z_2.a;
                }
        }
    }
}
