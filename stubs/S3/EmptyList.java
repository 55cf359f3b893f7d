package S3;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyList under the name S3.EmptyList: INSTANCE and i are the real EmptyList (emptyList()). */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List i = INSTANCE;
}
