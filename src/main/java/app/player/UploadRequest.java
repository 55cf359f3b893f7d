/*
 * Immutable description of an upload: the audio file, an optional artwork file, four text fields
 * and a privacy flag. Equality, hash and string form cover all seven fields.
 */
package app.player;

public final class UploadRequest {
    public final UploadFile audio;
    /**
     * May be null; hashCode maps a null artwork to 0.
     */
    public final UploadFile artwork;
    public final String title;
    public final String description;
    public final String genre;
    public final String tags;
    public final boolean isPrivate;

    /**
     * Only the four text fields are passed to Intrinsics.checkNotNullParameter. Audio and artwork are stored as given.
     */
    public UploadRequest(UploadFile audio, UploadFile artwork, String title, String description, String genre, String tags, boolean isPrivate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(genre, "genre");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "tags");
        this.audio = audio;
        this.artwork = artwork;
        this.title = title;
        this.description = description;
        this.genre = genre;
        this.tags = tags;
        this.isPrivate = isPrivate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadRequest)) {
            return false;
        }
        UploadRequest uploadRequest = (UploadRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two requests that both lack artwork
        // can still be equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.audio, uploadRequest.audio) || !kotlin.jvm.internal.Intrinsics.areEqual(this.artwork, uploadRequest.artwork) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, uploadRequest.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.description, uploadRequest.description) || !kotlin.jvm.internal.Intrinsics.areEqual(this.genre, uploadRequest.genre) || !kotlin.jvm.internal.Intrinsics.areEqual(this.tags, uploadRequest.tags) || this.isPrivate != uploadRequest.isPrivate) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The audio hash seeds the combination at 31 times its value, and the artwork hash, or 0,
        // is added next.
        int hashCode = this.audio.hashCode() * 31;
        UploadFile artwork = this.artwork;
        // Each text field is mixed in with A0.H_2.a and multiplier 31 in the order title,
        // description, genre and tags. This order, like equals, covers every field.
        int combined = A0.H_2.a(A0.H_2.a(A0.H_2.a(A0.H_2.a((hashCode + (artwork == null ? 0 : artwork.hashCode())) * 31, 31, this.title), 31, this.description), 31, this.genre), 31, this.tags);
        // The privacy flag's hash is added last, so two requests that differ only in isPrivate
        // usually hash differently.
        return Boolean.hashCode(this.isPrivate) + combined;
    }

    public final String toString() {
        // The isPrivate field is printed under the label "private".
        return "UploadRequest(audio=" + this.audio + ", artwork=" + this.artwork + ", title=" + this.title + ", description=" + this.description + ", genre=" + this.genre + ", tags=" + this.tags + ", private=" + this.isPrivate + ")";
    }
}
