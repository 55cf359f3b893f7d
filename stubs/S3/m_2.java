package S3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt) under the renamed name S3.m_2;
 * each member is the real function named beside it, with the arguments R8 dropped at their defaults.
 */
public class m_2 {
    /** drop(iterable, n). */
    public static List r0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /** dropLast(list, 1). */
    public static List s0(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    /** filterNotNull. */
    public static ArrayList t0(Iterable iterable) {
        return (ArrayList) CollectionsKt.filterNotNull(iterable);
    }

    /** first(iterable). */
    public static <T> T v0(Iterable<T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** first(list). */
    public static <T> T x0(List<T> list) {
        return CollectionsKt.first(list);
    }

    /** joinToString; mask bits 1, 2, 4 and 32 mark separator, prefix, postfix and transform left at their defaults. */
    public static String B0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** lastOrNull(list): LibraryContent's route stack is empty on the library home. */
    public static Object D0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** max. */
    public static Comparable E0(Iterable iterable) {
        return CollectionsKt.maxOrThrow((Iterable<Comparable<Object>>) iterable);
    }

    /** min. */
    public static Comparable F0(Iterable iterable) {
        return CollectionsKt.minOrThrow((Iterable<Comparable<Object>>) iterable);
    }

    /** plus(collection, elements). */
    public static ArrayList G0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** plus(collection, element). */
    public static ArrayList H0(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    /** random(collection, Random.Default). */
    public static Object I0(Collection collection) {
        return CollectionsKt.random(collection, Random.Default);
    }

    /** sortedWith. */
    public static List L0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take. */
    public static List M0(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** toList. */
    public static List O0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toSet. */
    public static Set R0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
