package S3;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.EmptyMap under the renamed name S3.w_2: i is the empty map. */
public final class w_2 {
    public static final Map i = MapsKt.emptyMap();
}
