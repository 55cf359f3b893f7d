package collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for kotlin.collections.MapsKt under the name collections.Maps: toMap over pair stand-ins (R3.i_2). */
public final class Maps {
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((R3.i_2) pair).i, ((R3.i_2) pair).j);
        }
        return map;
    }
}
