package L;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

/**
 * Stand-in for material3 ScaffoldKt under the renamed name L.r1_2: {@code a} is Scaffold. Its
 * $default, dropped by the build, leaves modifier, snackbar host, floating button and its position,
 * content colour and insets at their defaults.
 */
public final class r1_2 {
    private static final MethodHandle SCAFFOLD = Compiled.fn(ScaffoldKt.class, "Scaffold-TvnljyQ", Modifier.class);

    private r1_2() {}

    public static void a(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            Object contentWindowInsets, Object content, Composer composer, int changed) {
        Compiled.call(SCAFFOLD, modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
                floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer,
                changed, 1 | 8 | 16 | 32 | 128 | 256);
    }
}
