/*
 * Draws a labelled panel in one of two modes chosen by kind. A nonzero kind fills the available
 * space with L.Y1_2.a, coloured from the L.V_2.a local, and hands it a kind-0 copy of this object
 * as content. Kind 0 emits three nodes by hand: a full-size column, a padded full-width row
 * holding the button for onClick and the text, and a box with weight 1 that draws content. The
 * onClick, text and content fields pass unchanged from the outer mode to the inner one.
 */
package app.player;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightedRowContent implements e4.e_2 {
    public final int kind;
    public final e4.a_2 onClick;
    public final String text;
    public final W.d_2 content;

    public WeightedRowContent(e4.a_2 onClick, String text, W.d_2 content, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object h(Object obj, Object num) {
        switch (this.kind) {
            case 0: {
                O.o_2 composer = (O.o_2) obj;
                // Only R() runs, and nothing is drawn, when the flag's low two bits equal 2 and
                // composer.B() is true; the default branch uses the same test.
                if ((((Number) num).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    androidx.compose.ui.Modifier modifier = a0.o_2.a;
                    // outer column filling the whole size
                    androidx.compose.ui.Modifier columnModifier = w.c_2.e(androidx.compose.foundation.layout.c_2.c);
                    w.s_2 columnPolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
                    // Each of the three nodes repeats this sequence: read P_3 and m(), materialize
                    // the modifier with a0.a_2.c, call a0(), then l(nodeFactory) when O_3 is true
                    // or k0() otherwise, then the four O.b_2.v writes; the writes must come after
                    // l or k0.
                    int columnHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, columnModifier);
                    z0.j_2.h.getClass();
                    z0.z_2 nodeFactory = z0.i_2.b;
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    z0.h setMeasurePolicy = z0.i_2.e;
                    O.b_2.v(composer, setMeasurePolicy, columnPolicy);
                    z0.h setLocals = z0.i_2.d;
                    O.b_2.v(composer, setLocals, columnLocals);
                    z0.h setHash = z0.i_2.f;
                    // e1.a_2.k runs only when O_3 is true or L() differs from the hash read before
                    // this node, so an unchanged hash is not written again.
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnHash)) {
                        e1.a_2.k(columnHash, composer, columnHash, setHash);
                    }
                    z0.h setModifier = z0.i_2.c;
                    O.b_2.v(composer, setModifier, columnMaterialized);
                    // row with the button and the text
                    androidx.compose.ui.Modifier rowFill = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
                    // The same value 4 goes into both padding arguments of a_2.k.
                    float padding = 4;
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.k(rowFill, padding, padding);
                    a0.i_2 verticalAlignment = a0.c_2.s;
                    w.T_2 rowPolicy = w.S_2.a(w.j_2.a, verticalAlignment, composer, 48);
                    int rowHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowMaterialized = a0.a_2.c(composer, rowModifier);
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, setMeasurePolicy, rowPolicy);
                    O.b_2.v(composer, setLocals, rowLocals);
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowHash)) {
                        e1.a_2.k(rowHash, composer, rowHash, setHash);
                    }
                    O.b_2.v(composer, setModifier, rowMaterialized);
                    W.d_2 icon = RowIconHolder.icon;
                    // onClick is passed straight through with RowIconHolder.icon as the content;
                    // this class never invokes it itself.
                    L.k1_2.d(this.onClick, null, false, null, icon, composer, 196608, 30);
                    androidx.compose.ui.text.TextStyle textStyle = ((L.H2_2) composer.k(L.I2_2.a)).g;
                    androidx.compose.ui.text.font.FontWeight fontWeight = O0.k_2.n;
                    double weight = 1.0F;
                    // 1.0F is positive, so this check passes; a weight of 0 or less would reach
                    // x.a_2.a with the message.
                    if ((weight > 0.0 ? 1 : 0) == 0) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the text the width the row has left after the
                    // button, under Compose's weight rules.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                    L.C2_2.b(this.text, element, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 196608, 3072,
                            57308);
                    // This p(true) follows the row's children; the two after content follow the
                    // box and the column, keeping the three a0() openings matched by three p(true)
                    // calls.
                    composer.p(true);
                    if (!(weight > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    // weighted box holding the content
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.e(new LayoutWeightElement(1.0F, true), 1.0F);
                    x0.J_2 boxPolicy = w.o_2.d(a0.c_2.i, false);
                    int boxHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap boxLocals = composer.m();
                    androidx.compose.ui.Modifier boxMaterialized = a0.a_2.c(composer, boxModifier);
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, setMeasurePolicy, boxPolicy);
                    O.b_2.v(composer, setLocals, boxLocals);
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxHash)) {
                        e1.a_2.k(boxHash, composer, boxHash, setHash);
                    }
                    O.b_2.v(composer, setModifier, boxMaterialized);
                    Integer zero = 0;
                    // content is called with the composer and 0 as its flag argument.
                    this.content.h(composer, zero);
                    composer.p(true);
                    composer.p(true);
                }
                return R3.z_2.a;
            }
            default: {
                O.o_2 composer = (O.o_2) obj;
                if ((((Number) num).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.c_2.c;
                    // The background is field n of the same L.V_2.a local that LabelContent reads
                    // field a from.
                    long background = ((L.T_2) composer.k(L.V_2.a)).n;
                    W.d_2 content = this.content;
                    // A new kind-0 instance with the same onClick, text and content is made on
                    // every call here and wrapped by W.i_2.d with the composer before going to
                    // L.Y1_2.a.
                    L.Y1_2.a(fill, null, background, 0L, 0.0F, 0.0F, W.i_2.d(2059890326, new WeightedRowContent(this.onClick, this.text, content, 0), composer), composer, 12582918, 122);
                }
                return R3.z_2.a;
            }
        }
    }
}
