/*
 * Supplies two composable bodies chosen by variant, each taking a composer and an int of flags.
 * Variant 0 shows the root screen for the stored config. Variant 1 lays out a full container with
 * the theme background and draws the backdrop. It then places a surface whose content is a new
 * variant 0 instance with the same config, so variant 1 wraps the root screen.
 */
package app.player;

import androidx.compose.ui.Modifier;

public final class ItemPlaceholder implements e4.e_2 {
    public final int variant;
    public final G2.z_2 config;

    public ItemPlaceholder(G2.z_2 configHolder, int i) {
        this.variant = i;
        this.config = configHolder;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                O.o_2 composer = (O.o_2) obj;
                // When the low two bits of the flags equal 2 and B() is true, only R() is called
                // and nothing is composed; any other flag value composes the root screen.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    MainScreens.showRootScreen(this.config, composer, 0);
                }
                return R3.z_2.a;
            default:
                O.o_2 composer2 = (O.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.R();
                } else {
                    // True when a background image uri is stored or the stored background color is
                    // non-zero, so a color of zero counts as no custom color.
                    boolean z = AppStorage.getBackgroundUri() != null || AppStorage.getBackgroundColor() != 0;
                    androidx.compose.ui.Modifier modifierC = androidx.compose.foundation.layout.c_2.c;
                    androidx.compose.runtime.ProvidableCompositionLocal localColors = L.V_2.a;
                    androidx.compose.ui.Modifier modifierB = androidx.compose.foundation.a_2.b(modifierC, ((L.T_2) composer2.k(localColors)).n, h0.E_2.a_3);
                    x0.J_2 measurePolicy = w.o_2.d(a0.c_2.i, false);
                    int compositeKeyHash = composer2.P_3;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.m();
                    androidx.compose.ui.Modifier materializedModifier = a0.a_2.c(composer2, modifierB);
                    z0.z_2 nodeConstructor = z0.i_2.b;
                    composer2.a0();
                    // O_3 decides whether the node is created with the constructor through l or k0
                    // is called instead.
                    if (composer2.O_3) {
                        composer2.l(nodeConstructor);
                    } else {
                        composer2.k0();
                    }
                    O.b_2.v(composer2, z0.i_2.e, measurePolicy);
                    O.b_2.v(composer2, z0.i_2.d, localMap);
                    z0.h setCompositeKeyHash = z0.i_2.f;
                    // The composite key hash is written when O_3 is set or when the value read
                    // through L() differs from it, and is skipped otherwise.
                    if (composer2.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.L(), compositeKeyHash)) {
                        e1.a_2.k(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
                    }
                    O.b_2.v(composer2, z0.i_2.c, materializedModifier);
                    AlbumScreens.showBackdrop(0, composer2);
                    composer2.W(608686956);
                    // A custom background shows through a transparent surface.
                    long j = z ? h0.q_2.f : ((L.T_2) composer2.k(localColors)).n;
                    composer2.p(false);
                    L.Y1_2.a(modifierC, null, j, ((L.T_2) composer2.k(localColors)).o, 0.0F, 0.0F, W.i_2.d(-970627877, new ItemPlaceholder(this.config, 0), composer2), composer2, 12582918, 114);
                    composer2.p(true);
                }
                return R3.z_2.a;
        }
    }
}
