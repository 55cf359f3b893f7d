package S3;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stand-in for kotlin.collections.EmptySet under the renamed name S3.x_2: i is the real EmptySet (emptySet()). */
public final class x_2 {
    public static final Set i = SetsKt.emptySet();
}
