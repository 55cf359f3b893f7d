/*
 * Holds two composable bodies and picks one by index. Index 0 fills a button row with a text label
 * chosen from the loading flag and the current text. Any other index fills a dropdown column with
 * one item per entry of CacheSettings.dayOptions. Each CacheDaysAction built for a menu item is
 * handed the same two MutableState objects that the button label reads.
 */
package app.player;

import java.util.Iterator;

public final class ButtonAndMenuContent implements e4.f_2 {
    public final int index;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState textState;

    public ButtonAndMenuContent(int index, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState textState) {
        this.index = index;
        this.loadingState = loadingState;
        this.textState = textState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                androidx.compose.foundation.layout.RowScope ButtonComposable = (androidx.compose.foundation.layout.RowScope) obj;
                O.o_2 C2 = (O.o_2) obj2;
                int compositeKeyHash = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ButtonComposable, "$this$Button");

                // The label is emitted unless the third argument masked with 17 equals 16 and
                // C2.B() returns true. For example, 16 & 17 = 16 can skip to C2.R(), while 17 or 0
                // always emit.
                if ((compositeKeyHash & 17) != 16 || !C2.B()) {
                    // While loadingState holds true the first resource is used. Otherwise the
                    // result of n4.m_2.t0 on the text picks between the other two, and false
                    // selects the second.
                    String label = ((Boolean) this.loadingState.getValue()).booleanValue()
                            ? A0.H_2.i(C2, -373951398, 2131362039, C2, false)
                            : !n4.m_2.t0((String) this.textState.getValue())
                                ? A0.H_2.i(C2, -373948614, 2131362116, C2, false)
                                : A0.H_2.i(C2, -373946282, 2131362105, C2, false);
                    L.C2_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, C2, 0, 0, 131070);
                } else {
                    C2.R();
                }
                return R3.z_2.a;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope DropdownMenu = (androidx.compose.foundation.layout.ColumnScope) obj;
                O.o_2 C22 = (O.o_2) obj2;
                int compositeKeyHash2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");

                if ((compositeKeyHash2 & 17) == 16 && C22.B()) {
                    C22.R();
                } else {
                    // One item is added per option, in the list's iteration order, so an empty
                    // list gives an empty menu.
                    Iterator it = CacheSettings.dayOptions.iterator();
                    while (it.hasNext()) {
                        int option = ((Number) it.next()).intValue();
                        W.d_2 itemText = W.i_2.d(-427460927, new ComposableContent(option, 4), C22);
                        C22.W(-1000784583);
                        boolean changed = C22.e(option);
                        Object onClick = C22.L();
                        // The click action is rebuilt only when C2.e reports the option as changed
                        // or nothing is stored yet. h0 stores it so later passes reuse the same
                        // object.
                        if (changed || onClick == O.k_2.a) {
                            onClick = new CacheDaysAction(option, this.loadingState, this.textState);
                            C22.h0(onClick);
                        }
                        C22.p(false);
                        L.m_2.b(itemText, (e4.a_2) onClick, null, null, null, false, null, null, C22, 6, 508);
                    }
                }
                return R3.z_2.a;
            }
        }
    }
}
