package text;

/** Stand-in for kotlin.text.StringsKt under the name text.TextUtil (substringBefore); the logic is in n4.m_2. */
public final class TextUtil {
    public static String substringBefore(String text, char delimiter) {
        return n4.m_2.I0(text, delimiter);
    }
}
