package ranges;

import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.ranges.RangesKt under the name ranges.RangeUtil (coerceIn). */
public final class RangeUtil {
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
