package shared;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stand-in for the app's R8 outline class shared.Helpers: the same snippets as e1.a_2. */
public class Helpers extends e1.a_2 {
    public static String concat(String a, String b) {
        return e(a, b);
    }

    public static void updateKeyHash(int hash, Composer c, int applied, Function2 setter) {
        k(hash, c, applied, setter);
    }
}
