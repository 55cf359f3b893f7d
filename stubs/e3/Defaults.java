package e3;

import android.graphics.Bitmap;

/** Stands for coil's DEFAULT_BITMAP_CONFIG (config), read from coil.util.-Utils, which Java cannot name. */
public final class Defaults {
    public static final Bitmap.Config config = defaultConfig();

    private static Bitmap.Config defaultConfig() {
        try {
            return (Bitmap.Config) Class.forName("coil.util.-Utils").getMethod("getDEFAULT_BITMAP_CONFIG").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
