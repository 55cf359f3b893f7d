package S3;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt under the renamed name S3.B_2: T getValue (key first), U mapCapacity, V mapOf. */
public final class B_2 {
    public static Object T(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    public static int U(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pairs), over the pair stand-in R3.i_2. */
    public static Map V(R3.i_2[] pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (R3.i_2 pair : pairs) {
            map.put(pair.i, pair.j);
        }
        return map;
    }
}
