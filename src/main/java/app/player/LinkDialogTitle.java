/*
 * Picks the pull or push title resource and passes it to L.C2_2.b.
 */
package app.player;

import com.albevel.android.R;

/** The link dialog's title: signing in the other device (pull) or this one (push). */
public final class LinkDialogTitle implements e4.e_2 {
    public final int variant;
    public final boolean pull;

    public LinkDialogTitle(int variant, boolean pull) {
        this.variant = variant;
        this.pull = pull;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        // With the changed flags' low two bits at 2 and composer.B() true, composer.R() runs in
        // place of the title.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            String title = A1.j_2.V(this.pull ? R.string.link_title_pull : R.string.link_title_push, composer);
            L.C2_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return R3.z_2.a;
    }
}
