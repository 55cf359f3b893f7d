package material;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Readable alias of material3 LocalTypography: the same local as L.I2_2.a. */
public final class Typographies {
    public static final StaticProvidableCompositionLocal<L.H2_2> LOCAL = L.I2_2.a;

    private Typographies() {}
}
