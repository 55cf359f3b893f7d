package composition;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.compose.runtime.Updater under the name composition.Updaters (set = O.b_2.v). */
public class Updaters {
    public static void set(Composer c, Function2 setter, Object value) {
        O.b_2.v(c, setter, value);
    }
}
