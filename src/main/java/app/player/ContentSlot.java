/*
 * Draws one slot element chosen by variant, tinted with the stored color. Variants 0 to 9 each
 * draw a drawable through L.l0_2.a, with a description from AlbumScreens.resolveIconRes; variant 4
 * instead takes its description from the sync string. Variants 4 and 5 can swap the tint for a
 * composer-provided color depending on network state. Any other variant renders
 * FilterChipUi.formatLabel text through L.C2_2.b.
 */
package app.player;

import com.albevel.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSlot implements Function2 {
    /**
     * Selects the branch in invoke; any value above 9, and any negative value, falls to the
     * default text branch.
     */
    public final int variant;
    /**
     * Used as the tint for every icon and as the input to formatLabel in the default branch;
     * variants 4 and 5 may replace it.
     */
    public final long color;

    public ContentSlot(int variant, long color) {
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case follows the same gate: it draws when the low two bits of changed differ from
        // 2, or when composer.B() returns false, and otherwise it only calls composer.R(). For
        // example, changed 1 gives 1 & 3 = 1, so the case always draws; changed 6 gives 2, so the
        // outcome rests on B().
        switch (this.variant) {
            case 0:
                O.o_2 composer = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    // Variants 0, 3 and 6 pass a null modifier with trailing arguments 0 and 4
                    // instead of an explicit size.
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_close, composer, 0), AlbumScreens.resolveIconRes(R.drawable.ic_close, composer), null, this.color, composer, 0, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                O.o_2 composer2 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
                    long tint2 = this.color;
                    // Variants 1, 2, 7, 8 and 9 pass an explicit size modifier with flag 384 and a
                    // trailing 0: 20 here, 22 for radio and audio output, 36 for skip previous and
                    // next.
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_share, composer2, 0), AlbumScreens.resolveIconRes(R.drawable.ic_share, composer2), androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 20), tint2, composer2, 384, 0);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            case 2:
                O.o_2 composer3 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.B()) {
                    long tint3 = this.color;
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_radio, composer3, 0), AlbumScreens.resolveIconRes(R.drawable.ic_radio, composer3), androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 22), tint3, composer3, 384, 0);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
            case 3:
                O.o_2 composer4 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.B()) {
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_info, composer4, 0), AlbumScreens.resolveIconRes(R.drawable.ic_info, composer4), null, this.color, composer4, 0, 4);
                } else {
                    composer4.R();
                }
                return Unit.INSTANCE;
            case 4:
                O.o_2 composer5 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer5.B()) {
                    androidx.compose.ui.graphics.painter.Painter languageIcon = r0.c_2.m0(R.drawable.ic_servers, composer5, 0);
                    // Variant 4 alone takes its description from the sync string resource rather
                    // than from resolveIconRes.
                    String syncLabel = A1.j_2.V(R.string.sync, composer5);
                    // This W call is paired with the p(false) below, and both run whichever tint
                    // branch is taken.
                    composer5.W(1986907006);
                    long tint4 = this.color;
                    // The tint stays the stored color only when the mode state equals "auto". Any
                    // other mode, including null, takes field a of the L.T_2 value read through
                    // composer.k(L.V_2.a).
                    if (!Intrinsics.areEqual((String) NetworkUtils.modeState.getValue(), "auto")) {
                        tint4 = ((L.T_2) composer5.k(L.V_2.a)).a;
                    }
                    composer5.p(false);
                    // Variants 4 and 5 both use size 21, with the same 384 and 0 trailing
                    // arguments as the sized icons.
                    L.l0_2.a(languageIcon, syncLabel, androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 21), tint4, composer5, 384, 0);
                } else {
                    composer5.R();
                }
                return Unit.INSTANCE;
            case 5:
                O.o_2 composer6 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer6.B()) {
                    androidx.compose.ui.graphics.painter.Painter refreshIcon = r0.c_2.m0(R.drawable.ic_equalizer, composer6, 0);
                    String refreshLabel = AlbumScreens.resolveIconRes(R.drawable.ic_equalizer, composer6);
                    composer6.W(1986923816);
                    long tint5 = this.color;
                    // The condition is reversed from variant 4: the alternate tint applies while
                    // NetworkUtils.isActive() is true, and the stored color applies otherwise.
                    if (NetworkUtils.isActive()) {
                        tint5 = ((L.T_2) composer6.k(L.V_2.a)).a;
                    }
                    composer6.p(false);
                    L.l0_2.a(refreshIcon, refreshLabel, androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 21), tint5, composer6, 384, 0);
                } else {
                    composer6.R();
                }
                return Unit.INSTANCE;
            case 6:
                O.o_2 composer7 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer7.B()) {
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_download, composer7, 0), AlbumScreens.resolveIconRes(R.drawable.ic_download, composer7), null, this.color, composer7, 0, 4);
                } else {
                    composer7.R();
                }
                return Unit.INSTANCE;
            case 7:
                O.o_2 composer8 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer8.B()) {
                    long tint6 = this.color;
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_audio_output, composer8, 0), AlbumScreens.resolveIconRes(R.drawable.ic_audio_output, composer8), androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 22), tint6, composer8, 384, 0);
                } else {
                    composer8.R();
                }
                return Unit.INSTANCE;
            case 8:
                O.o_2 composer9 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer9.B()) {
                    long tint7 = this.color;
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_skip_previous, composer9, 0), AlbumScreens.resolveIconRes(R.drawable.ic_skip_previous, composer9), androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 36), tint7, composer9, 384, 0);
                } else {
                    composer9.R();
                }
                return Unit.INSTANCE;
            case 9:
                O.o_2 composer10 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer10.B()) {
                    long tint8 = this.color;
                    L.l0_2.a(r0.c_2.m0(R.drawable.ic_skip_next, composer10, 0), AlbumScreens.resolveIconRes(R.drawable.ic_skip_next, composer10), androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 36), tint8, composer10, 384, 0);
                } else {
                    composer10.R();
                }
                return Unit.INSTANCE;
            default:
                O.o_2 composer11 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer11.B()) {
                    long tint9 = this.color;
                    // The default branch draws text, not an icon. The color value is turned into a
                    // string by FilterChipUi.formatLabel and passed to L.C2_2.b, with every other
                    // parameter null or zero and mask 131070.
                    L.C2_2.b(FilterChipUi.formatLabel(tint9, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.R();
                }
                return Unit.INSTANCE;
        }
    }
}
