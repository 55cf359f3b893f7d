package S3;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyList under the renamed name S3.v_2: i is the real EmptyList (emptyList()). */
public final class v_2 {
    public static final List i = CollectionsKt.emptyList();
}
