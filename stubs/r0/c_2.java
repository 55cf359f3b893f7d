package r0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.ranges.RangesKt;

/**
 * Stand-in for statics the build merged under the name r0.c_2: m0 = painterResource,
 * D0 = until, M/N/O = coerceIn for double, float and int.
 */
public final class c_2 {
    private c_2() {}

    public static Painter m0(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** until: the code's IntRange stand-in k4.d_2 (whose iterator the code reads as k4.c_2). */
    public static k4.b_2 D0(int from, int to) {
        return to == Integer.MIN_VALUE ? new k4.d_2(1, 0, 1) : new k4.d_2(from, to - 1, 1);
    }

    public static double M(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float N(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int O(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
