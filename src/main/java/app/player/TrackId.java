/*
 * Wraps a non-null track id as an ItemRef whose equality and hash depend only on the id string.
 * Two TrackId objects with the same id are therefore interchangeable in sets and as map keys.
 */
package app.player;

public final class TrackId implements ItemRef {
    public final String id;

    public TrackId(String id) {
        // Throws if id is null, so equals and hashCode can rely on a non-null id.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackId)) {
            return false;
        }
        TrackId other = (TrackId) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return e1.a_2.g(new StringBuilder("Track(id="), this.id, ")");
    }
}
