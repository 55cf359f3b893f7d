package S3;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (__MutableCollectionsKt) under the renamed name S3.s_2: n0 is addAll. */
public final class s_2 {
    public static boolean n0(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
