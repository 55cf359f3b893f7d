/*
 * Draws one icon inside a composable body, chosen by kind. Kind 0 shows one of two icons depending
 * on enabled, and any other kind shows a third icon with a size modifier of 20. When enabled is
 * true the tint comes from the colour scheme read through C2, otherwise the stored color is used.
 * The constructor takes color before enabled, unlike the field order.
 */
package app.player;

public final class LabelText implements e4.e_2 {
    public final int kind;
    public final boolean enabled;
    public final long color;

    public LabelText(int kind, long color, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.color = color;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                O.o_2 C2 = (O.o_2) obj;
                // Only C2.R() runs when the second argument masked with 3 equals 2 (for example 6
                // & 3 = 2) and C2.B() returns true. Any other value draws the icon.
                if ((((Number) obj2).intValue() & 3) != 2 || !C2.B()) {
                    boolean enabled = this.enabled;
                    androidx.compose.ui.graphics.painter.Painter icon = r0.c_2.m0(enabled ? 2130968605 : 2130968604, C2, 0);
                    String iconRes = AlbumScreens.resolveIconRes(enabled ? 2130968605 : 2130968604, C2);
                    C2.W(1986808318);
                    // Enabled uses the scheme's field a, and disabled falls back to the
                    // constructor's color.
                    long color = enabled ? ((L.T_2) C2.k(L.V_2.a)).a : this.color;
                    C2.p(false);
                    L.l0_2.a(icon, iconRes, null, color, C2, 0, 4);
                } else {
                    C2.R();
                }
                break;
            }
            default: {
                O.o_2 C22 = (O.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !C22.B()) {
                    androidx.compose.ui.graphics.painter.Painter icon3 = r0.c_2.m0(2130968637, C22, 0);
                    String iconRes3 = AlbumScreens.resolveIconRes(2130968637, C22);
                    C22.W(1986829471);
                    // Here enabled picks the scheme's field w instead of a.
                    long finalColor = this.enabled ? ((L.T_2) C22.k(L.V_2.a)).w : this.color;
                    C22.p(false);
                    androidx.compose.ui.Modifier sizePadding = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 20);
                    L.l0_2.a(icon3, iconRes3, sizePadding, finalColor, C22, 384, 0);
                } else {
                    C22.R();
                }
                break;
            }
        }
        return R3.z_2.a;
    }
}
