package L;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

/** Stand-in for material3 SurfaceKt under the renamed name L.Y1_2: {@code a} is Surface without the always-null border. */
public final class Y1_2 {
    private static final MethodHandle SURFACE = Compiled.fn(SurfaceKt.class, "Surface-T9BRK9s", Modifier.class);

    private Y1_2() {}

    public static void a(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        Compiled.call(SURFACE, modifier, shape, color, contentColor, tonalElevation, shadowElevation, null,
                content, composer, changed, defaults);
    }
}
