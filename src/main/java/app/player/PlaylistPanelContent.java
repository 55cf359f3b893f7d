/*
 * Builds a composer tree: a full-size column whose first child is a row holding a weighted text
 * column (title, then a second line) beside a button wired to onClick. After the row comes an
 * element present only while visibleState holds true, and finally a weighted box hosting a view
 * made by PanelViewFactory. kind picks one of two branches that emit the same tree. The branches
 * differ only in string resource numbers, button content singleton, group keys and the kind (0 or
 * 1) passed on to PanelViewFactory. visibleState, attached and loadingState are shared with that
 * factory.
 */
package app.player;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All five fields are final and read inside h on each pass that does not bypass the body; kind
 * alone selects the branch.
 */
public final class PlaylistPanelContent implements e4.e_2 {
    /**
     * 0 selects the first branch; any other value, not only 1, falls to the default branch.
     */
    public final int kind;
    public final e4.a_2 onClick;
    public final androidx.compose.runtime.MutableState visibleState;
    /**
     * Handed to PanelViewFactory and also to composer.i, whose result helps decide whether a new
     * factory is built.
     */
    public final AtomicBoolean attached;
    public final androidx.compose.runtime.MutableState loadingState;

    public PlaylistPanelContent(e4.a_2 onClick, androidx.compose.runtime.MutableState visibleState, AtomicBoolean attached, androidx.compose.runtime.MutableState loadingState, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.visibleState = visibleState;
        this.attached = attached;
        this.loadingState = loadingState;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        // Each case returns on its own, so there is no fallthrough; the two branches are written
        // out separately, so a layout change must be made in both.
        switch (kind) {
            case 0:
                {
                    O.o_2 composer = (O.o_2) o1;
                    // nothing changed: let the composer skip this group
                    if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
                        composer.R();
                    } else {
                        androidx.compose.ui.Modifier modifier = a0.o_2.a;
                        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.c_2.c;
                        androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = L.V_2.a;
                        // The column modifier combines fillElement with color p of the value read
                        // through colorsLocal and the shape h0.E_2.a_3, then passes the result
                        // through w.c_2.e.
                        androidx.compose.ui.Modifier columnModifier = w.c_2.e(androidx.compose.foundation.a_2.b(fillElement, ((L.T_2) composer.k(colorsLocal)).p, h0.E_2.a_3));
                        w.d_2 arrangement = w.j_2.c;
                        a0.h alignment = a0.c_2.u;
                        w.s_2 columnPolicy = w.r_2.a(arrangement, alignment, composer, 0);
                        // Key, locals and materialized modifier are all captured before the node
                        // is opened with composer.a0(); the same ordering repeats for every node
                        // below.
                        int columnKey = composer.P_3;
                        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.m();
                        androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, columnModifier);
                        z0.j_2.h.getClass();
                        z0.z_2 nodeFactory = z0.i_2.b;
                        // Every node follows the same sequence: open with a0, create through
                        // nodeFactory when O_3 is true or call k0 otherwise, then write measure
                        // policy, locals, composite key and modifier. Each a0 in this branch is
                        // matched by one later p(true).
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
                        z0.h setCompositeKey = z0.i_2.f;
                        // The composite key is written only when O_3 is set or the value read back
                        // from composer.L() differs from columnKey; when they are equal the write
                        // is skipped.
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnKey)) {
                            e1.a_2.k(columnKey, composer, columnKey, setCompositeKey);
                        }
                        z0.h setModifier = z0.i_2.c;
                        O.b_2.v(composer, setModifier, columnMaterialized);
                        // Unlike the column, the row starts from the bare modifier a0.o_2.a rather
                        // than fillElement, filled at fraction 1.0 before the 12 and 6 arguments
                        // are applied.
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(modifier,
                                1.0F), 12, 6);
                        a0.i_2 rowAlignment = a0.c_2.s;
                        w.T_2 rowPolicy = w.S_2.a(w.j_2.a, rowAlignment, composer, 48);
                        int rowKey = composer.P_3;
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
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowKey)) {
                            e1.a_2.k(rowKey, composer, rowKey, setCompositeKey);
                        }
                        O.b_2.v(composer, setModifier, rowMaterialized);
                        // weight is the constant 1.0, so 1.0 > 0.0 holds and the guard never
                        // reports. The element gets weight 1 with fill true, so the text column
                        // takes the row width left after the button.
                        double weight = 1.0F;
                        if ((weight > 0.0 ? 1 : 0) == 0) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        // The text column reuses the outer column's arrangement and alignment
                        // objects, so its two texts stack the same way the outer children do.
                        w.s_2 textPolicy = w.r_2.a(arrangement, alignment, composer, 0);
                        int textKey = composer.P_3;
                        androidx.compose.runtime.CompositionLocalMap textLocals = composer.m();
                        androidx.compose.ui.Modifier textMaterialized = a0.a_2.c(composer, element);
                        composer.a0();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.k0();
                        }
                        O.b_2.v(composer, setMeasurePolicy, textPolicy);
                        O.b_2.v(composer, setLocals, textLocals);
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), textKey)) {
                            e1.a_2.k(textKey, composer, textKey, setCompositeKey);
                        }
                        O.b_2.v(composer, setModifier, textMaterialized);
                        // Title and second line use two adjacent resource numbers; the title
                        // passes O0.k_2.n and style h, while the second line passes color s and
                        // style l.
                        String title = A1.j_2.V(2131362069, composer);
                        androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = L.I2_2.a;
                        androidx.compose.ui.text.TextStyle titleStyle = ((L.H2_2) composer.k(typographyLocal)).h;
                        L.C2_2.b(title, null, 0L, 0L, O0.k_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608,
                                0, 65502);
                        L.C2_2.b(A1.j_2.V(2131362068, composer), null, ((L.T_2) composer.k(colorsLocal)).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, ((L.H2_2) composer.k(typographyLocal)).l, composer, 0, 0, 65530);
                        // Closes the text column, so the button that follows becomes its sibling
                        // inside the row rather than its child.
                        composer.p(true);
                        W.d_2 buttonContent = PrimaryPanelSingletons.buttonContent;
                        L.k1_2.f(onClick, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                        // Closes the row; every call after this adds a direct child of the outer
                        // column.
                        composer.p(true);
                        // The conditional element sits in its own group, opened here and closed
                        // with p(false), keeping the optional call apart from the calls that
                        // follow it.
                        composer.W(83799405);
                        androidx.compose.runtime.MutableState visibleState = this.visibleState;
                        // The value is read during composition, so a change to visibleState
                        // re-runs this body and adds or drops the full-width element under the
                        // row.
                        if ((Boolean) visibleState.getValue()) {
                            L.g1_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
                        }
                        composer.p(false);
                        // Same constant weight, so this check also passes. The box gets its own
                        // LayoutWeightElement(1.0F, true) plus a fraction-1.0 fill, taking the
                        // column height left after the row and the optional element.
                        if (!(weight > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.e(new LayoutWeightElement(1.0F, true), 1.0F);
                        x0.J_2 boxPolicy = w.o_2.d(a0.c_2.i, false);
                        int boxKey = composer.P_3;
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
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxKey)) {
                            e1.a_2.k(boxKey, composer, boxKey, setCompositeKey);
                        }
                        O.b_2.v(composer, setModifier, boxMaterialized);
                        composer.W(-1137554470);
                        AtomicBoolean attached = this.attached;
                        // The results are combined with | rather than ||, so composer.i and
                        // composer.g both run on every pass whatever the first returns, keeping
                        // the sequence of composer calls the same between passes.
                        boolean attachedChanged = composer.i(attached);
                        androidx.compose.runtime.MutableState loadingState = this.loadingState;
                        boolean changed = attachedChanged | composer.g(loadingState);
                        // the view factory is remembered until its inputs change
                        Object factory = composer.L();
                        // A new factory is made only when a checked input changed or the stored
                        // value is the O.k_2.a sentinel, as on the first pass. visibleState is
                        // captured but is not among the checked inputs. Kind 0 is the only factory
                        // argument that differs from the default branch.
                        if (changed || factory == O.k_2.a) {
                            factory = new PanelViewFactory(visibleState, attached, loadingState, 0);
                            composer.h0(factory);
                        }
                        e4.c_2 viewFactory = (e4.c_2) factory;
                        composer.p(false);
                        // The view-interop call receives the kept factory and fillElement, so the
                        // hosted view fills the weighted box.
                        androidx.compose.ui.viewinterop.a_2.a(viewFactory, fillElement, null, composer, 48);
                        // These two closes end the box and then the outer column, balancing the
                        // four a0 openings of this branch.
                        composer.p(true);
                        composer.p(true);
                    }
                    return R3.z_2.a;
                }
            // Mirrors case 0 step for step. Only the resource numbers 2131362525 and 2131362524,
            // SecondaryPanelSingletons.buttonContent, the group keys and factory kind 1 differ.
            default:
                {
                    O.o_2 composer = (O.o_2) o1;
                    // nothing changed: let the composer skip this group
                    if ((((Number) o2).intValue() & 3) == 2 && composer.B()) {
                        composer.R();
                    } else {
                        androidx.compose.ui.Modifier modifier = a0.o_2.a;
                        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.c_2.c;
                        androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = L.V_2.a;
                        androidx.compose.ui.Modifier columnModifier = w.c_2.e(androidx.compose.foundation.a_2.b(fillElement, ((L.T_2) composer.k(colorsLocal)).p, h0.E_2.a_3));
                        w.d_2 arrangement = w.j_2.c;
                        a0.h alignment = a0.c_2.u;
                        w.s_2 columnPolicy = w.r_2.a(arrangement, alignment, composer, 0);
                        int columnKey = composer.P_3;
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
                        z0.h setCompositeKey = z0.i_2.f;
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnKey)) {
                            e1.a_2.k(columnKey, composer, columnKey, setCompositeKey);
                        }
                        z0.h setModifier = z0.i_2.c;
                        O.b_2.v(composer, setModifier, columnMaterialized);
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(modifier,
                                1.0F), 12, 6);
                        a0.i_2 rowAlignment = a0.c_2.s;
                        w.T_2 rowPolicy = w.S_2.a(w.j_2.a, rowAlignment, composer, 48);
                        int rowKey = composer.P_3;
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
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowKey)) {
                            e1.a_2.k(rowKey, composer, rowKey, setCompositeKey);
                        }
                        O.b_2.v(composer, setModifier, rowMaterialized);
                        // Constant 1.0 again, so neither weight guard in this branch reports.
                        double weight = 1.0F;
                        if ((weight > 0.0 ? 1 : 0) == 0) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                        w.s_2 textPolicy = w.r_2.a(arrangement, alignment, composer, 0);
                        int textKey = composer.P_3;
                        androidx.compose.runtime.CompositionLocalMap textLocals = composer.m();
                        androidx.compose.ui.Modifier textMaterialized = a0.a_2.c(composer, element);
                        composer.a0();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.k0();
                        }
                        O.b_2.v(composer, setMeasurePolicy, textPolicy);
                        O.b_2.v(composer, setLocals, textLocals);
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), textKey)) {
                            e1.a_2.k(textKey, composer, textKey, setCompositeKey);
                        }
                        O.b_2.v(composer, setModifier, textMaterialized);
                        String title = A1.j_2.V(2131362525, composer);
                        androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = L.I2_2.a;
                        androidx.compose.ui.text.TextStyle titleStyle = ((L.H2_2) composer.k(typographyLocal)).h;
                        L.C2_2.b(title, null, 0L, 0L, O0.k_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608,
                                0, 65502);
                        L.C2_2.b(A1.j_2.V(2131362524, composer), null, ((L.T_2) composer.k(colorsLocal)).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, ((L.H2_2) composer.k(typographyLocal)).l, composer, 0, 0, 65530);
                        composer.p(true);
                        // Secondary button content instead of the primary one; the click still
                        // goes to the same onClick field.
                        W.d_2 buttonContent = SecondaryPanelSingletons.buttonContent;
                        L.k1_2.f(onClick, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                        composer.p(true);
                        composer.W(212098688);
                        androidx.compose.runtime.MutableState visibleState = this.visibleState;
                        if ((Boolean) visibleState.getValue()) {
                            L.g1_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
                        }
                        composer.p(false);
                        if (!(weight > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero");
                        }
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.c_2.e(new LayoutWeightElement(1.0F, true), 1.0F);
                        x0.J_2 boxPolicy = w.o_2.d(a0.c_2.i, false);
                        int boxKey = composer.P_3;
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
                        if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxKey)) {
                            e1.a_2.k(boxKey, composer, boxKey, setCompositeKey);
                        }
                        O.b_2.v(composer, setModifier, boxMaterialized);
                        composer.W(-1804851939);
                        AtomicBoolean attached = this.attached;
                        boolean attachedChanged = composer.i(attached);
                        androidx.compose.runtime.MutableState loadingState = this.loadingState;
                        // Same | combination as case 0, so both composer checks run every pass.
                        boolean changed = attachedChanged | composer.g(loadingState);
                        // the view factory is remembered until its inputs change
                        Object factory = composer.L();
                        if (changed || factory == O.k_2.a) {
                            // Passes kind 1 where case 0 passes 0; attached and loadingState
                            // decide rebuilding exactly as there.
                            factory = new PanelViewFactory(visibleState, attached, loadingState, 1);
                            composer.h0(factory);
                        }
                        e4.c_2 viewFactory = (e4.c_2) factory;
                        composer.p(false);
                        androidx.compose.ui.viewinterop.a_2.a(viewFactory, fillElement, null, composer, 48);
                        composer.p(true);
                        // Ends the box and then the outer column; openings and closes here must
                        // stay in the same count and order as case 0's.
                        composer.p(true);
                    }
                    return R3.z_2.a;
                }
        }
    }
}
