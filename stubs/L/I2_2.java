package L;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Stand-in for material3 TypographyKt under the renamed name L.I2_2: a = LocalTypography, holding the code's L.H2_2. */
public final class I2_2 {
    public static final StaticProvidableCompositionLocal<H2_2> a = new StaticProvidableCompositionLocal<>(H2_2::new);

    private I2_2() {}
}
