/*
 * Composes the dialog body from a string resource picked by pull and formatted with the account
 * name. It then passes the text to L.C2_2.b.
 */
package app.player;

import com.albevel.android.R;

/** The link dialog's text: whose account signs in where, and that a push replaces this device's account. */
public final class LinkDialogText implements e4.e_2 {
    public final String name;
    public final boolean pull;
    public final boolean signedIn;

    public LinkDialogText(String name, boolean pull, boolean signedIn) {
        this.name = name;
        this.pull = pull;
        this.signedIn = signedIn;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            String text = A1.j_2.W(this.pull ? R.string.link_text_pull : R.string.link_text_push, new Object[]{this.name}, composer);
            // Only a push on a device that is already signed in adds the account-replacement line,
            // after a newline.
            if (!this.pull && this.signedIn) {
                text = text + "\n" + A1.j_2.V(R.string.link_replaces_account, composer);
            }
            L.C2_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return R3.z_2.a;
    }
}
