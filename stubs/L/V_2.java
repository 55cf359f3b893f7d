package L;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Stand-in for material3 ColorSchemeKt under the renamed name L.V_2: a = LocalColorScheme, holding
 * the code's L.T_2 (L.o0_2 provides it beside the real one); e = lightColorScheme with primary,
 * background and surface.
 */
public final class V_2 {
    public static final StaticProvidableCompositionLocal<T_2> a =
            new StaticProvidableCompositionLocal<>(() -> T_2.light(0L, 0L, 0L, -1));

    private V_2() {}

    public static T_2 e(long primary, long background, long surface, int defaults) {
        return T_2.light(primary, background, surface, defaults);
    }
}
