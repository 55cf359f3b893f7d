package S3;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for kotlin.collections.SetsKt under the renamed name S3.E_2: Y minus(element), a0 plus(elements), b0 plus(element). */
public final class E_2 {
    public static Set Y(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    public static Set a0(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    public static LinkedHashSet b0(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }
}
