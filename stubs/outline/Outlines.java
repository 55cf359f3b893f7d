package outline;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stand-in for the app's R8 outline class outline.Outlines: the same snippets as e1.a_2. */
public class Outlines extends e1.a_2 {
    public static String appendAndClose(StringBuilder sb, String s, String tail) {
        return g(sb, s, tail);
    }

    public static void applyKeyHash(int hash, Composer c, int applied, Function2 setter) {
        k(hash, c, applied, setter);
    }
}
