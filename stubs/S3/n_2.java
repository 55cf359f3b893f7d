package S3;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (__CollectionsKt) under the renamed name S3.n_2. */
public final class n_2 {
    /** arrayListOf(elements). */
    public static ArrayList b0(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** lastIndex. */
    public static int d0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOf(elements). */
    public static List e0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(elements). */
    public static List f0(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** throwIndexOverflow. */
    public static void j0() {
        CollectionsKt.throwIndexOverflow();
    }
}
