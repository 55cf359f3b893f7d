package keys;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stand-in for the app's R8 outline class keys.CompositeKeys: the same snippet as e1.a_2.k. */
public class CompositeKeys extends e1.a_2 {
    public static void setCompositeKeyHash(int hash, Composer c, int applied, Function2 setter) {
        k(hash, c, applied, setter);
    }
}
