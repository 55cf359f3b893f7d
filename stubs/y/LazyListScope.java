package y;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stands for androidx.compose.foundation.lazy.LazyListScope (readable members); the logic is in y.f_2. */
public final class LazyListScope extends f_2 {
    public LazyListScope(androidx.compose.foundation.lazy.LazyListScope scope) {
        super(scope);
    }

    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        m(count, key, contentType, itemContent);
    }

    public static void item(f_2 s, Function3 content) {
        l(s, content);
    }
}
