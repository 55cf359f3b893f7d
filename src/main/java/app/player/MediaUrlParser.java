package app.player;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import collections.Maps;
import kotlin.Result.Failure;
import core.ItemModel;
import core.ResultKt;
import text.StringsJvm;
import text.StringsKt;

public final class MediaUrlParser {
    public static String stripTopicSuffix(String str) {
        return StringsKt.trim(StringsKt.removeSuffix(StringsKt.removeSuffix(str, " - Topic"), " \u2013 Topic")).toString();
    }

    public static DetailMarker parseMediaUrl(String input) {
        try {
            URI uri;
            String s = StringsKt.trim(input).toString();
            if (YoutubeIds.videoIdPattern.matches(s)) return new Video(s);

            Object objCreateFailure;
            try {
                // Without a scheme, "youtube.com/watch?v=..." would parse with a null host, so a
                // prefix is added.
                if (!StringsKt.contains(s, "://", false)) {
                    s = "https://".concat(s);
                }
                objCreateFailure = new URI(s);
            } catch (Throwable th) {
                objCreateFailure = ResultKt.createFailure(th);
            }
            // A URI syntax error becomes a Failure and ends here as null.
            uri = (URI) (objCreateFailure instanceof Failure ? null : objCreateFailure);
            if (uri == null) return null;
            String host = uri.getHost();
            if (host == null) return null;
            Locale locale = Locale.ROOT;
            host = host.toLowerCase(locale);
            String hostName = StringsKt.removePrefix(StringsKt.removePrefix(host, "www."), "m.");
            if (!hostName.equals("youtube.com") && !hostName.equals("music.youtube.com") && !hostName.equals("youtu.be") && !hostName.equals("youtube-nocookie.com")) return null;
            String query = uri.getRawQuery();
            Iterable parts = StringsKt.split(query != null ? query : "", new char[]{'&'}, 6);
            ArrayList list = new ArrayList<>();
            for (String part : (Iterable<String>) parts) {
                String key = StringsKt.substringBefore(part, '=');
                String value = StringsKt.substringAfter(part, '=', "");
                ItemModel pair;
                // Parts with an empty key, like "=x" or an empty query, are dropped; a part
                // without "=" gets an empty value.
                if (key.length() == 0) {
                    pair = null;
                } else {
                    pair = new ItemModel(key, URLDecoder.decode(value, "UTF-8"));
                }
                if (pair != null) {
                    list.add(pair);
                }
            }
            Map params = Maps.toMap(list);
            // Slashes at both ends are trimmed, e.g. "/watch/" becomes "watch".
            String path = StringsKt.trimChars(uri.getPath() != null ? uri.getPath() : "", '/');
            boolean loggedIn = !StringsKt.isBlank(NetworkUtils.getUserId());
            String listId = (String) params.get("list");
            if (listId != null) {
                boolean valid;
                // Lists whose ID starts with "RD" are discarded.
                if (StringsJvm.startsWith(listId, "RD", false)) {
                    valid = false;
                } else if (listId.equals("WL") || listId.equals("LL")) {
                    // Watch Later and Liked lists only resolve for a signed-in user.
                    valid = loggedIn;
                } else {
                    valid = YoutubeIds.playlistIdPattern.matches(listId);
                }
                if (!valid) listId = null;
            }
            String videoId;
            if (hostName.equals("youtu.be")) {
                // For youtu.be, the first path segment is the ID, e.g. "ID/extra" gives "ID".
                videoId = StringsKt.substringBefore(path, '/');
            } else if (!StringsJvm.startsWith(path, "shorts/", false) && !StringsJvm.startsWith(path, "embed/", false) && !StringsJvm.startsWith(path, "live/", false)) {
                videoId = (String) params.get("v");
            } else {
                // For shorts/, embed/ and live/, the second segment is the ID, e.g. "shorts/ID/x"
                // gives "ID".
                videoId = StringsKt.substringBefore(StringsKt.substringAfter(path, '/', path), '/');
            }
            // An ID that fails the pattern is dropped, so the list alone may still decide the
            // result.
            if (videoId != null && !YoutubeIds.videoIdPattern.matches(videoId))
                videoId = null;
            // Precedence: a playlist page wins, then browse/VL paths, then a list without a usable
            // video, then "OLAK" lists over a video. For example,
            // "youtube.com/watch?v=ID&list=PLx" returns Video(ID).
            if (path.equals("playlist") && listId != null) return new PlaylistKey(listId);
            if (StringsJvm.startsWith(path, "browse/", false) && StringsJvm.startsWith(StringsKt.removePrefix(path, "browse/"), "VL", false))
                return new PlaylistKey(StringsKt.removePrefix(path, "browse/VL"));
            if (listId != null && videoId == null) return new PlaylistKey(listId);
            if (listId != null && StringsJvm.startsWith(listId, "OLAK", false)) return new PlaylistKey(listId);
            if (videoId != null) return new Video(videoId);
            if (listId != null) return new PlaylistKey(listId);
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (URLDecoder.decode) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
