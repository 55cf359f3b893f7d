/*
 * A composable lambda that receives a label, an open callback, a composer and change flags. It
 * calls L.S_2.a with the callback and content built from LabelContent(label, 1). When the flag
 * test below holds, it calls composer.R() instead.
 */
package app.player;

import e4.Function0;
import e4.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LabeledScaffold implements Function4 {
    public static final LabeledScaffold INSTANCE = new LabeledScaffold();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        Function0 function0 = (Function0) obj2;
        O.o_2 composer = (O.o_2) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(str, "label");
        Intrinsics.checkNotNullParameter(function0, "open");
        int i3 = intValue;
        // Bits 2/4 record the label's state and bits 16/32 the callback's, and they are filled in
        // only when the caller left them at zero.
        if ((intValue & 6) == 0) {
            i3 = intValue | (composer.g(str) ? 4 : 2);
        }
        if ((intValue & 48) == 0) {
            i3 |= composer.i(function0) ? 32 : 16;
        }
        // The else branch is taken only when bits 2, 16 and 128 are set, bit 1 is clear, and B()
        // returns true.
        if ((i3 & 147) != 146 || !composer.B()) {
            // Shifting by 3 moves the callback's 16/32 bits down to 2/4. For example, 32 becomes
            // 4, and it is then combined with 48.
            L.S_2.a(function0, W.i_2.d(1133854582, new LabelContent(str, 1), composer), null, false, null, null, null, null, null, composer, ((i3 >> 3) & 14) | 48, 2044);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
