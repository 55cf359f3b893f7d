/*
 * Composable lambda with four variants that forwards its subject, dismiss callback and handler to
 * a screen function, casting each to the type that screen expects. The two constructors store the
 * same fields in different argument orders.
 */
package app.player;

import com.albevel.android.Playlist;

public final class ScreenActionLambda implements e4.e_2 {
    public final int variant;
    public final Object subject;
    public final e4.a_2 onDismiss;
    public final Object handler;

    public ScreenActionLambda(Object obj, e4.a_2 function0, kotlin.Function function, int i, int i2) {
        this.variant = i2;
        this.subject = obj;
        this.onDismiss = function0;
        this.handler = function;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.variant;
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                EqDialogs.showPresetPicker((String) this.subject, (e4.c_2) this.handler, this.onDismiss, composer, O.b_2.y(385));
                return R3.z_2.a;
            case 1:
                EqDialogs.showUrlDialog((String) this.subject, (String) this.handler, this.onDismiss, composer, O.b_2.y(385));
                return R3.z_2.a;
            case 2:
                AlbumScreens.ShowPlayerPanel((G2.z_2) this.subject, this.onDismiss, (e4.c_2) this.handler, composer, O.b_2.y(1));
                return R3.z_2.a;
            // Any variant above 2 shows the playlist screen.
            default:
                AlbumScreens.showPlaylist((Playlist) this.subject, this.onDismiss, (e4.e_2) this.handler, composer, O.b_2.y(1));
                return R3.z_2.a;
        }
    }

    /**
     * Here the handler comes second and the dismiss callback third, the reverse of the other
     * constructor.
     */
    public ScreenActionLambda(String str, Object obj, e4.a_2 function0, int i, int i2) {
        this.variant = i2;
        this.subject = str;
        this.handler = obj;
        this.onDismiss = function0;
    }
}
