/*
 * A cache key that wraps a copied list of items plus an index. Equality and hashing look only at
 * the items, so two keys with the same items but different index values count as the same key.
 */
package app.cache.key;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int n, ArrayList arrayList) {
        super();
        // The list is copied so that later changes to the caller's list cannot change this key's
        // equality or hash after it is stored.
        items = new ArrayList(arrayList);
        index = n;
    }

    @Override
    public final boolean equals(Object object) {
        // The index field is ignored here, so equal lists mean equal keys whatever their index.
        return (object instanceof IndexedList) && items.equals(((IndexedList) object).items);
    }

    @Override
    public final int hashCode() {
        // XOR with a constant flips the same bits for every instance, so equal item lists still
        // give equal hashes.
        return items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
