package L;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

/**
 * Stand-in for material3 ProgressIndicatorKt under the renamed name L.g1_2: a is the indeterminate
 * CircularProgressIndicator, c the indeterminate LinearProgressIndicator (its $default, dropped by
 * the build, leaves colours, cap and gap at their defaults).
 */
public final class g1_2 {
    private static final MethodHandle CIRCULAR =
            Compiled.fn(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", Modifier.class);
    private static final MethodHandle LINEAR =
            Compiled.fn(ProgressIndicatorKt.class, "LinearProgressIndicator-rIrjwxo", Modifier.class);

    private g1_2() {}

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        Compiled.call(CIRCULAR, modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    public static void c(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed) {
        Compiled.call(LINEAR, modifier, color, trackColor, strokeCap, gapSize, composer, changed, 30);
    }
}
