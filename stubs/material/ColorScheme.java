package material;

/** Readable alias of the app's colour scheme (L.T_2 extends it): secondaryText is onSurfaceVariant. */
public class ColorScheme {
    public final long secondaryText;

    public ColorScheme(long secondaryText) {
        this.secondaryText = secondaryText;
    }
}
