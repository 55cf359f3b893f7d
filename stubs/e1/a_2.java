package e1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the app's R8 outline class e1.a_2: shared snippets of the compiled code (hash
 * folding, string building, and writing a layout node's composite key hash).
 */
public class a_2 {
    /** One data-class hash step for a float field: (hash + Float.hashCode(f)) * multiplier. */
    public static int a(float f, int hash, int multiplier) {
        return (hash + Float.hashCode(f)) * multiplier;
    }

    /** One data-class hash step for an int field. */
    public static int b(int v, int hash, int multiplier) {
        return (hash + Integer.hashCode(v)) * multiplier;
    }

    public static String e(String a, String b) {
        return a + b;
    }

    public static String g(StringBuilder sb, String s, String tail) {
        sb.append(s);
        sb.append(tail);
        return sb.toString();
    }

    /** Remembers the key hash and applies it to the current node through setter. */
    public static void k(int hash, Composer c, int applied, Function2 setter) {
        c.updateRememberedValue(Integer.valueOf(hash));
        c.apply(Integer.valueOf(applied), setter);
    }
}
