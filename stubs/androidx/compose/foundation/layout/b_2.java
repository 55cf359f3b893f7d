package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.foundation.layout.BoxScopeInstance (a = INSTANCE): a = align, b = matchParentSize, both on Modifier. */
public final class b_2 {
    public static final b_2 a = new b_2();

    public Modifier a(Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    public Modifier b() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
