/*
 * Supplies the starting value of one upload form field, chosen by kind. Each value is read from an
 * optional UploadRequest and passed through O.b_2.r. A null request gives empty text fields, null
 * artwork and audio URIs, and false for the private flag.
 */
package app.player;

import android.net.Uri;

public final class MetadataValueProvider implements e4.Function0 {
    public final int kind;
    public final UploadRequest item;

    public MetadataValueProvider(UploadRequest uploadRequest, int i) {
        this.kind = i;
        this.item = uploadRequest;
    }

    @Override // e4.Function0
    public final Object invoke() {
        // Kinds map to fields as follows: 0 artwork URI, 1 title, 2 genre, 3 tags, 4 description,
        // 5 private flag, and any other kind the audio URI.
        switch (this.kind) {
            case 0:
                ArtworkInfo artworkInfo;
                Uri uri;
                UploadRequest uploadRequest = this.item;
                // A null request, artwork or URI gives null here, not an empty string as the text
                // fields do.
                return O.b_2.r((uploadRequest == null || (artworkInfo = uploadRequest.artwork) == null || (uri = artworkInfo.uri) == null) ? null : uri.toString());
            case 1:
                UploadRequest uploadRequest2 = this.item;
                String str = uploadRequest2 != null ? uploadRequest2.title : null;
                // A missing title becomes "", so the field starts out blank.
                if (str == null) {
                    str = "";
                }
                return O.b_2.r(str);
            case 2:
                UploadRequest uploadRequest3 = this.item;
                String str2 = uploadRequest3 != null ? uploadRequest3.genre : null;
                if (str2 == null) {
                    str2 = "";
                }
                return O.b_2.r(str2);
            case 3:
                UploadRequest uploadRequest4 = this.item;
                String str3 = uploadRequest4 != null ? uploadRequest4.tags : null;
                if (str3 == null) {
                    str3 = "";
                }
                return O.b_2.r(str3);
            case 4:
                UploadRequest uploadRequest5 = this.item;
                String str4 = uploadRequest5 != null ? uploadRequest5.description : null;
                if (str4 == null) {
                    str4 = "";
                }
                return O.b_2.r(str4);
            case 5:
                UploadRequest uploadRequest6 = this.item;
                // A missing request yields false.
                return O.b_2.r(uploadRequest6 != null ? uploadRequest6.isPrivate : false);
            default:
                String str5 = null;
                Uri uri2;
                UploadRequest uploadRequest7 = this.item;
                // Gives null when there is no request or when its audio has no URI.
                if (uploadRequest7 != null && (uri2 = uploadRequest7.audio.uri) != null) {
                    str5 = uri2.toString();
                }
                return O.b_2.r(str5);
        }
    }
}
