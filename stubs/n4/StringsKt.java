package n4;

/** Stand-in for kotlin.text.StringsKt under the name n4.StringsKt; the logic is in n4.m_2. */
public final class StringsKt extends m_2 {
    public static boolean isBlank(CharSequence text) {
        return t0(text);
    }

    public static String take(String text, int n) {
        return K0(text, n);
    }

    public static CharSequence trim(CharSequence text) {
        return M0(text);
    }
}
