/*
 * Immutable value holding an artist urn, a title and an optional avatar, used as one kind of
 * ProfileState; equality, hashing and the text form all cover the same three fields.
 */
package app.player;

public final class ArtistTracks implements ProfileState {
    public final String urn;
    public final String title;
    public final String avatar;

    public ArtistTracks(String str, String str2, String str3) {
        // Only urn and title are checked for null; avatar may be null, and equals and hashCode
        // both handle that case.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "urn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "title");
        this.urn = str;
        this.title = str2;
        this.avatar = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistTracks)) {
            return false;
        }
        ArtistTracks artistTracks = (ArtistTracks) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.urn, artistTracks.urn) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, artistTracks.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, artistTracks.avatar)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int m = A0.ToastHelper.combineHash(this.urn.hashCode() * 31, 31, this.title);
        String str = this.avatar;
        // The avatar term comes last and counts as 0 when null, so two instances that both lack an
        // avatar hash and compare alike.
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ArtistTracks(urn=");
        sb.append(this.urn);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", avatar=");
        return e1.ToStringHelper.appendTail(sb, this.avatar, ")");
    }
}
