package text;

/** Stand-in for kotlin.text.StringsKt (__StringsJVMKt) under the name text.StringsJvm; the logic is in n4.t_2. */
public final class StringsJvm extends n4.t_2 {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return g0(text, prefix, ignoreCase);
    }
}
