package collection;

import androidx.collection.ArrayMap;

/** Readable alias of androidx.collection.ArrayMap. */
public class SessionRegistry<K, V> extends ArrayMap<K, V> {
    public SessionRegistry(int capacity) {
        super(capacity);
    }
}
