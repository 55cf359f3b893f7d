package material;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Readable alias of material3 LocalColorScheme: the same local as L.V_2.a. */
public final class ColorSchemes {
    public static final StaticProvidableCompositionLocal<L.T_2> LOCAL = L.V_2.a;

    private ColorSchemes() {}
}
