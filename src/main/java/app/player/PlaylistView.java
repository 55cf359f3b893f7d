/*
 * Immutable view of a playlist with a non-null urn and title and an owned flag. Equality compares
 * all three fields, and toString lists them.
 */
package app.player;

public final class PlaylistView implements PlaylistItem {
    public final String urn;
    public final String title;
    public final boolean owned;

    public PlaylistView(String str, String str2, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "urn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "title");
        this.urn = str;
        this.title = str2;
        this.owned = z;
    }

    public final String getUrn() {
        return this.urn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistView)) {
            return false;
        }
        PlaylistView playlistView = (PlaylistView) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.urn, playlistView.urn) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, playlistView.title) && this.owned == playlistView.owned;
    }

    @Override
    public final int hashCode() {
        // The hash combines the urn hash times 31 with the title through A0.H_2.a and then adds
        // the owned flag's hash, so it covers the same three fields as equals.
        return Boolean.hashCode(this.owned) + A0.H_2.a(this.urn.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        return "PlaylistView(urn=" + this.urn + ", title=" + this.title + ", owned=" + this.owned + ")";
    }
}
