/*
 * Each instance keeps one string resource id, which g passes with the composer through A1.j_2.V
 * into L.C2_2.b; the five static wrappers are keyed -1 to -5, two share the sign-in label and one
 * uses the platform cancel label.
 */
package app.player;

import com.albevel.android.R;

/** Button labels of the sign-in screen and the link dialog (composable singletons). */
public final class SignInButtonLabels implements e4.f_2 {
    public static final W.d_2 b = new W.d_2(-1, new SignInButtonLabels(R.string.sign_in), false);
    public static final W.d_2 c = new W.d_2(-2, new SignInButtonLabels(R.string.sign_in_help), false);
    public static final W.d_2 d = new W.d_2(-3, new SignInButtonLabels(R.string.sign_in_with_code), false);
    public static final W.d_2 e = new W.d_2(-4, new SignInButtonLabels(R.string.sign_in), false);
    public static final W.d_2 f = new W.d_2(-5, new SignInButtonLabels(android.R.string.cancel), false);

    public final int label;

    public SignInButtonLabels(int label) {
        this.label = label;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        O.o_2 composer = (O.o_2) obj2;
        // The mask test holds only with the 16 bit set and the 1 bit clear, as for 16 or 18 but
        // not 17 or 0.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            L.C2_2.b(A1.j_2.V(this.label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070);
        }
        return R3.z_2.a;
    }
}
