/*
 * Identifier wrapper for a video. Two instances are equal exactly when their id strings are equal,
 * hashCode follows the id to stay consistent with equals, and the constructor rejects a null id.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements DetailMarker {
    public final String id;

    public Video(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        return Intrinsics.areEqual(this.id, video.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return e1.a_2.g(new StringBuilder("Video(id="), this.id, ")");
    }
}
