package S3;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (__IterablesKt) under the renamed name S3.o_2: k0 is collectionSizeOrDefault. */
public final class o_2 {
    public static int k0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
