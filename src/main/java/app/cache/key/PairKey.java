/*
 * A cache key made of two segment lists and a segment index, any of which may be null. Equality
 * compares all three fields through Objects.equals, and the hash XORs their null-safe hashes. The
 * string form shows the index by its value field, or the text null.
 */
package app.cache.key;

import java.util.Objects;

import segment.SegmentIndex;
import segment.SegmentList;

public final class PairKey {
    public final SegmentList first;
    public final SegmentList second;
    public final SegmentIndex index;

    public PairKey(SegmentList first, SegmentList second, SegmentIndex index) {
        super();
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PairKey)) return false;
        PairKey pairKey = (PairKey) o;
        // Objects.equals treats two null fields as equal, so a key with all-null fields equals any
        // other all-null key.
        return Objects.equals(first, pairKey.first) && Objects.equals(second, pairKey.second) && Objects.equals(index, pairKey.index);
    }

    @Override
    public final int hashCode() {
        // XOR is symmetric, so swapping first and second gives the same hash; equals still tells
        // them apart. When first and second are equal their hashes cancel, leaving only the index
        // hash.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(index);
    }

    @Override
    public final String toString() {
        // The null test is needed because index.value would throw on a null index, while first and
        // second print as null by string concatenation.
        return "[ " + first + " , " + second + " : " + (index == null ? "null" : index.value) + " ]";
    }
}
