package w;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.foundation.layout.RowScopeInstance (a = INSTANCE); a(3) and b = weight. */
public final class U_2 {
    public static final U_2 a = new U_2();

    public Modifier a(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    public static Modifier b(U_2 scope, Modifier modifier, float weight) {
        return scope.a(modifier, weight, true);
    }
}
