package y;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands for androidx.compose.foundation.lazy.LazyListScope around the real {@link #scope}:
 * m = items; l = item(content), n = items(count, key, content); a set bit of the trailing mask
 * takes that parameter's default.
 */
public class f_2 {
    private static final Function1<Integer, Object> NO_TYPE = index -> null;

    public final LazyListScope scope;

    public f_2(LazyListScope scope) {
        this.scope = scope;
    }

    public void m(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    public static void l(f_2 s, Function3 content) {
        s.scope.item(null, null, content);
    }

    public static void n(f_2 s, int count, Function1 key, Function4 itemContent, int mask) {
        s.scope.items(count, (mask & 2) != 0 ? null : key, NO_TYPE, itemContent);
    }
}
