package Y;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap under the name Y.w_2: a map handing each call to a real one. */
public class w_2 extends AbstractMap<Object, Object> {
    public final SnapshotStateMap<Object, Object> map = new SnapshotStateMap<>();

    @Override public Object get(Object key) { return map.get(key); }
    @Override public Object put(Object key, Object value) { return map.put(key, value); }
    @Override public Object remove(Object key) { return map.remove(key); }
    @Override public Set<Map.Entry<Object, Object>> entrySet() { return map.entrySet(); }
}
