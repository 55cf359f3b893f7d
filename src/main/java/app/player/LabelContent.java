/*
 * Draws one of two things each time h is called: the stored text through L.C2_2.b or, when text is
 * null, the ic_repeat drawable at size 22 with its label from ResourceLabels.labelFor.
 */
package app.player;

/**
 * Draws the repeat icon with its label; its color is picked per composition from styleIndex.
 */
public final class LabelContent implements e4.e_2 {
    public final long fallbackColor;
    public final int styleIndex;

    public LabelContent(int styleIndex, long fallbackColor) {
        this.styleIndex = styleIndex;
        this.fallbackColor = fallbackColor;
    }

    /** A menu item's label: the text alone. */
    public String text;

    public LabelContent(String text, int kind) {
        // kind becomes styleIndex with fallback 0L; with a non-null text, h draws the text and
        // reads neither value.
        this(kind, 0L);
        this.text = text;
    }

    @Override
    public final Object h(Object obj, Object num) {
        O.o_2 composer = (O.o_2) obj;
        if ((((Number) num).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else if (this.text != null) {
            L.C2_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = r0.c_2.m0(R.drawable.ic_repeat, composer, 0);
            String label = ResourceLabels.labelFor(R.drawable.ic_repeat, composer);
            composer.W(-28730052);
            // Any nonzero styleIndex takes field a of the L.V_2.a local, so styleIndex 1 ignores
            // fallbackColor even when it is set; only 0 uses fallbackColor.
            long color = this.styleIndex != 0 ? ((L.T_2) composer.k(L.V_2.a)).a : this.fallbackColor;
            composer.p(false);
            L.l0_2.a(painter, label, androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 22), color, composer, 384, 0);
        }
        return R3.z_2.a;
    }
}
