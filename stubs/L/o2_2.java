package L;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;

/**
 * Stand-in for material3 TabRowKt under the renamed name L.o2_2: {@code a} is TabRow. Its $default,
 * dropped by the build, leaves everything but the selected index and the tabs at the defaults.
 */
public final class o2_2 {
    private static final MethodHandle TAB_ROW = Compiled.fn(TabRowKt.class, "TabRow-pAZo6Ak", int.class);

    private o2_2() {}

    public static void a(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor,
            Object indicator, Object divider, Object tabs, Composer composer, int changed) {
        Compiled.call(TAB_ROW, selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs,
                composer, changed, 2 | 4 | 8 | 16 | 32);
    }
}
