/*
 * Writes a callback's argument into a single Compose state. Variants 0 and 1 store a non-null
 * String as it is, and any other variant stores a Uri's string form.
 */
package app.player;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueSetterCallback implements Function1 {
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Unlike the other callbacks here, this constructor takes the state first and the variant
     * second.
     */
    public ValueSetterCallback(androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.state;
        String str = null;
        switch (this.variant) {
            case 0:
                String it = (String) obj;
                // A null String fails here with the name "it", so the state never receives null
                // from these two branches.
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unit;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                mutableState.setValue(it2);
                return unit;
            default:
                // A missing uri leaves the current value untouched
                Uri it3 = (Uri) obj;
                if (it3 != null) {
                    str = it3.toString();
                    mutableState.setValue(str);
                }
                return unit;
        }
    }
}
