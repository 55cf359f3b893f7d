/*
 * Helpers for tracks whose ids carry the "youtube:tracks:" prefix. splitArtistTitle cleans a
 * video's title and author into artist and title. buildTrack makes a Track with that prefix and a
 * youtu.be link. downloadTrack tries up to three audio streams from the lazily created
 * YtDownloader until one succeeds. The regex fields hold the cleaning patterns that
 * splitArtistTitle applies.
 */
package app.player;

import com.albevel.android.Track;
import com.albevel.android.TrackUser;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;

public abstract class YoutubeTrackUtils {
    /**
     * Removes one bracketed tag such as "(Official Video)" or "[Lyrics]", along with the
     * whitespace before it. Matching is case-insensitive.
     */
    public static final n4.l_2 bracketedTagPattern = new n4.l_2("(?i)\\s*[(\\[\u3010][^)\\]\u3011]*\\b(official|video|audio|lyrics?|visuali[sz]er|mv|m/v|hd|hq|4k|clip|\u043a\u043b\u0438\u043f|\u043f\u0440\u0435\u043c\u044c\u0435\u0440\u0430|\u0442\u0435\u043a\u0441\u0442|lyric video)\\b[^)\\]\u3011]*[)\\]\u3011]");
    public static final kotlin.Lazy service = R3.a_2.d(new StepAction(13));
    /**
     * Drops everything from the first bar or fullwidth bar to the end. Example: "Song | Live"
     * becomes "Song".
     */
    public static final n4.l_2 separatorPattern = new n4.l_2("\\s*[|\uff5c].*$");
    /**
     * Strips a trailing "- Topic", "vevo" or "official" from the channel name, ignoring case.
     */
    public static final n4.l_2 channelSuffixPattern = new n4.l_2("(?i)(\\s*-\\s*topic|\\s*vevo|\\s*official)$");
    /**
     * A hyphen, en dash or em dash with whitespace on both sides, taken as the artist-title
     * separator.
     */
    public static final n4.l_2 dashPattern = new n4.l_2("\\s+[-\u2013\u2014]\\s+");

    public static ArtistTitle splitArtistTitle(TrackItem v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        // The trimmed author without its channel suffix is the fallback artist.
        String cleaned = n4.m_2.M0(channelSuffixPattern.c(v.author)).toString();
        String str = v.title;
        String joined = n4.m_2.M0(separatorPattern.c(bracketedTagPattern.c(str))).toString();
        Matcher matcher = dashPattern.i.matcher(joined);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        n4.j_2 match = android.support.v4.media.session.b_2.h(matcher, 0, joined);
        if (match != null) {
            String firstPart = joined.substring(0, match.b().i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstPart, "substring(...)");
            String artistPart = n4.m_2.M0(firstPart).toString();
            // An empty part before the separator keeps the channel-derived artist.
            String nonEmpty = artistPart.length() > 0 ? artistPart : null;
            if (nonEmpty != null) {
                cleaned = nonEmpty;
            }
        }
        if (match != null) {
            // The separator range end is inclusive, hence the +1. Example: "Artist - Song" gives
            // artist "Artist" and title "Song".
            String substring = joined.substring(match.b().j + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            joined = substring;
        }
        // Strips quotes, guillemets and spaces from both ends. If the result is blank, the raw
        // title is used instead.
        String trim = n4.m_2.N0(n4.m_2.M0(joined).toString(), '\"', '\'', '\u00ab', '\u00bb', ' ');
        if (n4.m_2.t0(trim)) {
            trim = str;
        }
        return new ArtistTitle(v.duration, trim, cleaned);
    }

    public static final boolean downloadTrack(Track track, File dest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "track");
        // Removes the prefix to recover the bare video id that buildTrack stored.
        String id = n4.m_2.z0(track.id, "youtube:tracks:");
        Throwable error = null;

        // Only the first three streams are tried, in the order the service returns them. The file
        // is deleted before each attempt.
        for (YtAudio audio : (List<YtAudio>) S3.m_2.M0((List) getService().getStreams(id).j, 3)) {
            dest.delete();
            Object lastResult;
            try {
                lastResult = YtDownloader.download(getService(), audio, dest);
            } catch (Throwable th) {
                lastResult = R3.a_2.b(th);
            }
            // A later failure overwrites an earlier one, and a failed result counts as false.
            Throwable failure = R3.l_2.a(lastResult);
            if (failure != null) {
                error = failure;
            }
            if (lastResult instanceof kotlin.Result.Failure) {
                lastResult = Boolean.FALSE;
            }
            if ((Boolean) lastResult) {
                Y.t_2 entries = Log2.entries;
                StringBuilder sb = new StringBuilder();
                // The log line holds up to 24 title characters, the client, the mime type before
                // any ';', and the bitrate in thousands. Example: 128000 becomes 128k.
                sb.append(n4.m_2.K0(track.title, 24));
                sb.append(": ");
                sb.append(audio.client);
                sb.append(" ");
                sb.append(n4.m_2.I0(audio.mime, ';'));
                sb.append(" ");
                sb.append(audio.bitrate / 1000);
                sb.append("k");
                Log2.log("youtube", sb.toString());
                return true;
            }
        }
        // If no attempt succeeded, the last recorded failure is rethrown. false means every stream
        // returned false, or there were none.
        if (error != null) {
            throw sneakyThrow(error);
        }
        return false;
    }

    public static final YtDownloader getService() {
        return (YtDownloader) service.getValue();
    }

    public static final boolean isYoutubeTrack(String str) {
        // Null is never treated as a YouTube track. The prefix check passes false as its flag.
        return str != null && n4.t_2.g0(str, "youtube:tracks:", false);
    }

    public static final Track buildTrack(TrackItem v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        String str = v.id;
        // The stored id gets the prefix that downloadTrack later removes.
        String trackId = "youtube:tracks:" + str;
        String url = e1.a_2.e("https://youtu.be/", str);
        String str2 = v.author;
        return new Track(trackId, v.title, v.duration, v.thumbnailUrl, null, null, url, new TrackUser(5, null, str2), null, 1047761);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
