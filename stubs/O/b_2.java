package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the Compose runtime's top-level functions merged under the name O.b_2: e/g =
 * EffectsKt.LaunchedEffect, k = the scope rememberCoroutineScope remembers, o = currentCompositeKeyHash,
 * r = SnapshotStateKt.mutableStateOf, v = Updater.set, y = RecomposeScopeImplKt.updateChangedFlags.
 */
public class b_2 {
    public static void e(Composer c, Function2 effect, Object key) {
        EffectsKt.LaunchedEffect(key, effect, c, 0);
    }

    public static void g(Object key1, Object key2, Function2 effect, Composer c) {
        EffectsKt.LaunchedEffect(key1, key2, effect, c, 0);
    }

    public static CoroutineScope k(Composer c) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, c);
    }

    public static int o(Composer c) {
        return c.getCompoundKeyHash();
    }

    public static <T> MutableState<T> r(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Updater.set: writes value to the node through setter when it is new or differs from the last. */
    public static void v(Composer c, Function2 setter, Object value) {
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    public static int y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
