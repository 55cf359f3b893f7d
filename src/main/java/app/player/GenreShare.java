/*
 * Immutable value holding a key, a label, a fractional share and a packed color, with
 * field-by-field equality so two instances built from the same data compare alike.
 */
package app.player;

public final class GenreShare {
    public final String key;
    public final String label;
    public final float share;
    public final long color;

    public GenreShare(String key, String label, float share, long color) {
        this.key = key;
        this.label = label;
        this.share = share;
        this.color = color;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenreShare)) {
            return false;
        }
        GenreShare genreShare = (GenreShare) obj;
        // The strings are compared with areEqual, which accepts null on either side.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, genreShare.key)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, genreShare.label)) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f count as
        // different.
        if (Float.compare(this.share, genreShare.share) != 0) {
            return false;
        }
        // Color equality is decided by h0.q_2.d, not by comparing the raw longs.
        if (!h0.q_2.d(this.color, genreShare.color)) {
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        // The key must be non-null here because its hashCode is called directly, unlike in equals;
        // label, share and color are then folded in through helper calls that are each passed 31.
        int hc = this.key.hashCode() * 31;
        int h = A0.H_2.a(hc, 31, this.label);
        float f = this.share;
        int i = h0.q_2.h_2;
        return Long.hashCode(this.color) + e1.a_2.a(f, h, 31);
    }

    @Override public final String toString() {
        String s = h0.q_2.j(this.color);
        StringBuilder sb = new StringBuilder("GenreShare(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", share=");
        sb.append(this.share);
        sb.append(", color=");
        sb.append(s);
        sb.append(")");
        return sb.toString();
    }
}
