/*
 * Immutable value holding one audio stream's URL, MIME type, bitrate, content length, user agent
 * and client name, with equality, hashing and a text form that cover all six fields.
 */
package app.player;

import A0.ToastHelper;
import e1.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class YtAudio {
    public final int bitrate;
    public final String client;
    public final long contentLength;
    public final String mime;
    public final String url;
    public final String userAgent;

    public YtAudio(String str, String str2, int i, long j, String str3, String str4) {
        this.url = str;
        this.mime = str2;
        this.bitrate = i;
        this.contentLength = j;
        this.userAgent = str3;
        this.client = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YtAudio)) {
            return false;
        }
        YtAudio ytAudio = (YtAudio) obj;
        // All six fields are compared; the string fields go through Intrinsics.areEqual, so two
        // nulls count as equal.
        return Intrinsics.areEqual(this.url, ytAudio.url) && Intrinsics.areEqual(this.mime, ytAudio.mime) && this.bitrate == ytAudio.bitrate && this.contentLength == ytAudio.contentLength && Intrinsics.areEqual(this.userAgent, ytAudio.userAgent) && Intrinsics.areEqual(this.client, ytAudio.client);
    }

    @Override
    public final int hashCode() {
        // Folds url, mime, bitrate, contentLength, userAgent and client in that order with factor
        // 31. url and client are dereferenced directly, so hashing needs those two to be non-null.
        return this.client.hashCode() + ToastHelper.combine(HashUtils.combineLong(HashUtils.combineInt(this.bitrate, ToastHelper.combine(this.url.hashCode() * 31, 31, this.mime), 31), 31, this.contentLength), 31, this.userAgent);
    }

    @Override
    public final String toString() {
        // Produces text such as YtAudio(url=u, mime=m, bitrate=128, contentLength=1000,
        // userAgent=a, client=c).
        StringBuilder sb = new StringBuilder("YtAudio(url=");
        sb.append(this.url);
        sb.append(", mime=");
        sb.append(this.mime);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", contentLength=");
        sb.append(this.contentLength);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", client=");
        return HashUtils.appendLast(sb, this.client, ")");
    }
}
