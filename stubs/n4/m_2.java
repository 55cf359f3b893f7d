package n4;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Stand-in for kotlin.text.StringsKt under the renamed name n4.m_2; each member is the real
 * function named beside it, with the arguments R8 dropped at their defaults.
 */
public class m_2 {
    /** contains(text, other, ignoreCase). */
    public static boolean j0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(text, c); the last argument is the defaults mask. */
    public static int q0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** isBlank. */
    public static boolean t0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** padStart(text, length, '0'). */
    public static String x0(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /** removePrefix. */
    public static String z0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** split(text, delimiters); the last argument is the defaults mask (ignoreCase false, no limit). */
    public static List C0(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringAfterLast. */
    public static String G0(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** substringBefore. */
    public static String I0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringBeforeLast. */
    public static String J0(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    /** take. */
    public static String K0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** takeLast. */
    public static String L0(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** trim. */
    public static CharSequence M0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trim(text, chars). */
    public static String N0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }
}
