package A1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.ByteStreamsKt;

/**
 * Stand-in for statics the build merged under the name A1.j_2: V/W = stringResource, N = listOf,
 * f = build (of a list builder), R = shuffled, A = compareValues, B = copyTo.
 */
public final class j_2 {
    private j_2() {}

    public static String V(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String W(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static <T> List<T> N(T element) {
        return CollectionsKt.listOf(element);
    }

    /** build(): the list builder T3.c_2 is itself the finished list. */
    public static T3.c_2 f(T3.c_2 builder) {
        return builder;
    }

    public static <T> List<T> R(Iterable<? extends T> items) {
        return CollectionsKt.shuffled(items);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int A(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static long B(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
