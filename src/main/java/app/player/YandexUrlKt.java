/*
 * Reads user-entered text as a music.yandex. link and returns a user-playlist, playlist, track or
 * album reference, or null when the text is not a URI, has no matching host or has an unknown
 * path.
 */
package app.player;

import java.net.URI;
import java.util.List;
import java.util.Locale;

public final class YandexUrlKt {
    public static ListMarker parseUrl(String input) {
        Object result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        try {
            String trimmed = n4.m_2.M0(input).toString();
            if (!n4.m_2.j0(trimmed, "://", false)) {
                trimmed = "https://" + trimmed;
            }
            // A URI syntax error is caught and turned into a null return below instead of being
            // thrown.
            result = new URI(trimmed);
        } catch (Throwable e) {
            result = R3.a_2.b(e);
        }
        URI uri = (URI) (result instanceof kotlin.Result.Failure ? null : result);
        if (uri == null) {
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        // The host is lower-cased with the root locale before being compared with music.yandex.
        String lowerCase = host.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (!n4.m_2.j0(lowerCase, "music.yandex.", false)) {
            return null;
        }
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }
        List segs = n4.m_2.C0(n4.m_2.N0(path, '/'), new char[]{'/'}, 6);
        // The checks run in order. For example, segs [users, u1, playlists, 3] gives
        // UserPlaylistRef(u1, 3).
        if (segs.size() >= 4 && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(0), "users") && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(2), "playlists")) {
            return new UserPlaylistRef((String) segs.get(1), (String) segs.get(3));
        }
        if (segs.size() >= 2 && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(0), "playlists")) {
            return new PlaylistRef((String) segs.get(1));
        }
        // album/track paths are checked before plain album paths, so [album, 10, track, 20] gives
        // TrackRef(20) and not AlbumRef(10).
        if (segs.size() >= 4 && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(0), "album") && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(2), "track")) {
            return new TrackRef((String) segs.get(3));
        }
        if (segs.size() >= 2 && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(0), "album")) {
            return new AlbumRef((String) segs.get(1));
        }
        if (segs.size() >= 2 && kotlin.jvm.internal.Intrinsics.areEqual(segs.get(0), "track")) {
            return new TrackRef((String) segs.get(1));
        }
        // A matching host with any other path, such as [artist, 5], returns null.
        return null;
    }
}
