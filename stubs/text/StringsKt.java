package text;

import java.util.List;

/** Stand-in for kotlin.text.StringsKt under the name text.StringsKt; the logic is in n4.m_2 and kotlin.text.StringsKt. */
public final class StringsKt extends n4.m_2 {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return j0(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return t0(text);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return z0(text, prefix);
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }

    public static List split(CharSequence text, char[] delimiters, int mask) {
        return C0(text, delimiters, mask);
    }

    public static String substringAfter(String text, char delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String substringBefore(String text, char delimiter) {
        return I0(text, delimiter);
    }

    public static String take(String text, int n) {
        return K0(text, n);
    }

    public static CharSequence trim(CharSequence text) {
        return M0(text);
    }

    public static String trimChars(String text, char... chars) {
        return N0(text, chars);
    }
}
