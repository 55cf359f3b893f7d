package material;

/** Readable alias of the app's colour scheme (L.T_2 extends it): imagePlaceholder is surfaceVariant. */
public class ColorPalette extends ColorScheme {
    public final long imagePlaceholder;

    public ColorPalette(long secondaryText, long imagePlaceholder) {
        super(secondaryText);
        this.imagePlaceholder = imagePlaceholder;
    }
}
