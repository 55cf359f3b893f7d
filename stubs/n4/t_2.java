package n4;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt (__StringsJVMKt, __StringNumberConversionsKt) under the renamed name n4.t_2. */
public class t_2 {
    /** endsWith. */
    public static boolean X(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals(a, b, ignoreCase = true). */
    public static boolean Y(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** replace(text, oldChar, newChar). */
    public static String c0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** replace(text, oldValue, newValue). */
    public static String e0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith. */
    public static boolean g0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** toIntOrNull. */
    public static Integer h0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** toLongOrNull. */
    public static Long i0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
