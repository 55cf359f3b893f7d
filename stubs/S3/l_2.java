package S3;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.collections.ArraysKt under the renamed name S3.l_2: Y0 is joinToString(separator "") with a transform. */
public final class l_2 {
    public static String Y0(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }
}
