/*
 * Value key for a playlist detail, identified only by playlistId. equals and hashCode both use
 * just that string, so two keys with the same id can be swapped for each other in sets and maps.
 */
package app.player;

public final class PlaylistKey implements DetailMarker {

    public final String playlistId;

    public PlaylistKey(String playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistKey)) {
            return false;
        }
        PlaylistKey playlistKey = (PlaylistKey) obj;
        // areEqual accepts two null ids as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(playlistId, playlistKey.playlistId);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this call throws NullPointerException when playlistId is null.
        return playlistId.hashCode();
    }

    @Override
    public final String toString() {
        return e1.a_2.g(new StringBuilder("Playlist(id="), playlistId, ")");
    }
}
