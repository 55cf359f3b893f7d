/*
 * Draws one lyric line of a lazy list as full-width clickable text, styled by its position
 * relative to currentIndex. The current line gets the theme's a color and weight O0.k_2.n; other
 * lines get weight O0.k_2.l and the theme's q color scaled through h0.q_2.c. Clicking hands the
 * player and that line to a ClickActions object.
 */
package app.player;

import app.actions.ClickActions;

import java.util.List;

public final class SelectableItemRow extends f4.k_2 implements e4.g_2 {
    public final List lines;
    public final int currentIndex;
    public final G2.z_2 player;

    public SelectableItemRow(List lines, int currentIndex, G2.z_2 player) {
        super(4);
        this.lines = lines;
        this.currentIndex = currentIndex;
        this.player = player;
    }

    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        O.o_2 composer = (O.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        // current starts as 1 and drops to 0 when index is not currentIndex; it then acts as the
        // flag for the weight and color choices.
        int current = 1;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            LyricLine lyricLine = (LyricLine) lines.get(index);
            composer.W(696202685);
            int currentIndex = this.currentIndex;
            if (index != currentIndex) {
                current = 0;
            }
            String text = lyricLine.text;
            androidx.compose.ui.text.TextStyle textStyle = ((L.H2_2) composer.k(L.I2_2.a)).f;
            androidx.compose.ui.text.font.FontWeight fontWeight = current != 0 ? O0.k_2.n : O0.k_2.l;
            long color;
            if (current != 0) {
                composer.W(696437416);
                color = ((L.T_2) composer.k(L.V_2.a)).a;
                composer.p(false);
            } else {
                composer.W(696517303);
                // earlier lines are dimmer than upcoming ones
                color = h0.q_2.c(index < currentIndex ? 0.35F : 0.6F, ((L.T_2) composer.k(L.V_2.a)).q);
                composer.p(false);
            }
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.c_2.e(a0.o_2.a, 1.0F);
            composer.W(-1085904525);
            G2.z_2 player = this.player;
            boolean invalid = composer.i(player) | composer.g(lyricLine);
            Object clickAction = composer.L();
            // The ClickActions object is rebuilt and stored with h0 when composer.i(player) or
            // composer.g(lyricLine) reports true or the slot holds O.k_2.a.
            if (invalid || clickAction == O.k_2.a) {
                clickAction = new ClickActions(5, player, lyricLine);
                composer.h0(clickAction);
            }
            e4.a_2 onClick = (e4.a_2) clickAction;
            composer.p(false);
            L.C2_2.b(text, androidx.compose.foundation.a_2.g(rowModifier, false, null, onClick, 7), color, 0L, fontWeight, null, 0L, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 0, 0, 65496);
            composer.p(false);
        } else {
            composer.R();
        }
        return R3.z_2.a;
    }
}
