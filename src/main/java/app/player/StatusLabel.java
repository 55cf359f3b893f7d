/*
 * Draws the shuffle icon at size 22, in a colour chosen from the flags. Highlighted and not
 * disabled uses field a of the value read from composer.k(L.V_2.a). Disabled uses the base colour
 * passed through h0.q_2.c with 0.4f. Otherwise the base colour is used unchanged.
 */
package app.player;

import com.albevel.android.R;
import e4.Function2;
import kotlin.Unit;

public final class StatusLabel implements Function2 {
    public final boolean highlighted;
    public final boolean disabled;
    public final long color;

    public StatusLabel(long j, boolean z, boolean z4) {
        this.highlighted = z;
        this.disabled = z4;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j;
        O.o_2 composer = (O.o_2) obj;
        // Drawing is skipped, and composer.R() called instead, only when the low two flag bits
        // equal 2 and B() returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            androidx.compose.ui.graphics.painter.Painter load = r0.c_2.m0(R.drawable.ic_shuffle, composer, 0);
            String resolveIconRes = AlbumScreens.resolveIconRes(R.drawable.ic_shuffle, composer);
            // The colour choice sits between W(1986978170) and p(false), and the two calls stay
            // paired on every path through it.
            composer.W(1986978170);
            j = this.color;
            // Disabled wins over highlighted, so a disabled highlighted label still gets the 0.4f
            // treatment.
            if (!this.highlighted || this.disabled) {
                if (this.disabled) {
                    j = h0.q_2.c(0.4f, j);
                }
            } else {
                j = ((L.T_2) composer.k(L.V_2.a)).a;
            }
            composer.p(false);
            L.l0_2.a(load, resolveIconRes, androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 22), j, composer, 384, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
