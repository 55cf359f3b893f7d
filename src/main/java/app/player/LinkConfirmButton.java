/*
 * Draws the link dialog's confirm control through L.k1_2.f. Its click marks busy, then hands a
 * SaveSettingsCoroutine with the context, link, pull flag, controller and busy state to q4.B_2.u
 * in the app scope.
 */
package app.player;

import android.content.Context;

import com.albevel.android.App;

/** The link dialog's confirm button: sets busy and claims the link; disabled while busy. */
public final class LinkConfirmButton implements e4.e_2 {
    public final G2.z_2 controller;
    public final androidx.compose.runtime.MutableState busy;
    public final Context context;
    public final String link;
    public final boolean pull;

    public LinkConfirmButton(G2.z_2 controller, androidx.compose.runtime.MutableState busy, Context context, String link, boolean pull) {
        this.controller = controller;
        this.busy = busy;
        this.context = context;
        this.link = link;
        this.pull = pull;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        // When the changed flags' low two bits equal 2 and composer.B() is true, only composer.R()
        // runs here.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            e4.Function0 onClick = () -> {
                // Busy is set before the hand-off. The third argument below is its negation, so it
                // is already false on the next draw.
                this.busy.setValue(Boolean.TRUE);
                q4.B_2.u(App.scope, v4.m_2.a, new SaveSettingsCoroutine(this.context, this.link, this.pull, this.controller, this.busy, null), 2);
                return R3.z_2.a;
            };
            L.k1_2.f(onClick, null, !(Boolean) this.busy.getValue(), null, null, null, SignInButtonLabels.e, composer, 805306368, 506);
        }
        return R3.z_2.a;
    }
}
