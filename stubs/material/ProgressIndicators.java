package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Readable alias of material3 CircularProgressIndicator: circularProgress is L.g1_2.a. */
public final class ProgressIndicators {
    private ProgressIndicators() {}

    public static void circularProgress(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, Composer composer, int changed, int defaults) {
        L.g1_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
