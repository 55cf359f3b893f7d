package f4;

/** Stand-in for kotlin.jvm.internal.Intrinsics under the name f4.Intrinsics; the logic is in f4.j_2. */
public final class Intrinsics extends j_2 {
    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        d(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        e(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        i(propertyName);
    }
}
