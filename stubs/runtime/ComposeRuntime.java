package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stand-in for the Compose runtime's top-level functions under the name runtime.ComposeRuntime (see O.b_2). */
public class ComposeRuntime extends O.ComposeRuntime {
    public static void launchEffect(Composer c, Function2 effect, Object key) {
        e(c, effect, key);
    }

    public static <T> androidx.compose.runtime.MutableState<T> mutableStateOf(T value) {
        return r(value);
    }

    public static void set(Composer c, Function2 setter, Object value) {
        v(c, setter, value);
    }
}
