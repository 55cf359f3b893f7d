/*
 * Loads a track list and its title for one source reference through MusicApiClient and returns
 * them as a DownloadResult. h makes a fresh copy through i and runs l, which branches on the kind
 * of source: a null source means the account's liked tracks, and otherwise it is a user playlist,
 * a playlist, an album or a single track. Each branch fetches JSON by path, reads fields with
 * JsonPaths and turns track entries into ParsedTrack values. When no title is present, it falls
 * back to a fixed default title. Any throwable from the body reaches the caller unchanged.
 */
package app.player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class SourceTrackLoader extends X3.i_2 implements e4.e_2 {
    /**
     * A null source selects the liked-tracks branch; any other value must be one of the four
     * reference types that l handles.
     */
    public final ListMarker source;
    public final MusicApiClient client;

    public SourceTrackLoader(ListMarker source, MusicApiClient musicApiClient, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.client = musicApiClient;
    }

    @Override public final Object h(Object obj, Object obj0) {
        return ((SourceTrackLoader) i((kotlin.coroutines.Continuation) obj0, (kotlinx.coroutines.CoroutineScope) obj)).l(R3.z_2.a);
    }

    @Override public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SourceTrackLoader(this.source, this.client, continuation);
    }

    @Override public final Object l(Object obj) {
        try {
            R3.a_2.e(obj);
            // The same mapper instance is handed to toResult and to toTracks in the list branches.
            DispatchLambda mapper = new DispatchLambda(11);
            ListMarker source = this.source;

            if (source == null) {
                String token = client.token;
                // A token that is null or rejected by n4.m_2.t0 stops the load before any request
                // is sent.
                if ((token == null || n4.m_2.t0(token))) {
                    throw new TokenException("token", "token required");
                }
                // The uid is read from result.account.uid of the status response, and the likes
                // path in the next request needs it.
                String str_0 = JsonPaths.stringAt(client.get("/account/status"), "result", "account", "uid");
                if (str_0 == null) {
                    throw new TokenException("token", "no uid");
                }
                JsonArray a_3 = JsonPaths.arrayAt(client.get("/users/".concat(str_0).concat("/likes/tracks")), "result", "library", "tracks");
                ArrayList<String> arrayList = new ArrayList<>();
                // Each liked entry yields an id from its id field or, failing that, from the entry
                // itself when it is a non-null primitive; any other entry is skipped, so the id
                // list may be shorter than the array.
                for (JsonElement jsonElement2 : (List<JsonElement>) a_3) {
                    String o = JsonPaths.stringAt(jsonElement2, "id");
                    if (o == null) {
                        // Fall back to the element itself when it is a bare primitive id
                        JsonPrimitive primitive = jsonElement2 instanceof JsonPrimitive ? (JsonPrimitive) jsonElement2 : null;
                        if (primitive != null) {
                            D4.x_2 descriptor = E4.j_2.a;
                            o = primitive instanceof JsonNull ? null : primitive.getContent();
                        } else {
                            o = null;
                        }
                    }
                    if (o != null) {
                        arrayList.add(o);
                    }
                }
                // Each id is rewritten by n4.m_2.I0 with ':' before client.toResult resolves the
                // ids into tracks.
                ArrayList<String> result = new ArrayList<>(S3.o_2.k0(arrayList, 10));
                for (String s2 : arrayList) {
                    String str3 = n4.m_2.I0(s2, ':');
                    result.add(str3);
                }
                // This branch always uses the default title, because nothing in the likes response
                // is read for one.
                return new DownloadResult("Yandex Music", client.toResult(result, mapper), false);
            }
            String result0;
            String str4;

            if (source instanceof UserPlaylistRef) {
                String uid = ((UserPlaylistRef) source).uid;
                // Both the title and the tracks array are read from the same result element.
                JsonElement p_0 = JsonPaths.elementAt(client.get("/users/" + uid + "/playlists/" + ((UserPlaylistRef) source).playlistId), "result");
                String b = JsonPaths.stringAt(p_0, "title");
                if (b != null) {
                    str4 = b;
                } else {
                    str4 = "Yandex Music";
                }
                String str5 = str4;
                List<ParsedTrack> trackList = this.client.toTracks(JsonPaths.arrayAt(p_0, "tracks"), mapper);
                DownloadResult result1 = new DownloadResult(str5, trackList, false);
                return result1;
            }

            if (source instanceof PlaylistRef) {
                String id = ((PlaylistRef) source).id;
                JsonElement p_2 = JsonPaths.elementAt(client.get("/playlist/" + id), "result");
                String b2 = JsonPaths.stringAt(p_2, "title");
                if (b2 != null) {
                    result0 = b2;
                } else {
                    result0 = "Yandex Music";
                }
                String str6 = result0;
                List<ParsedTrack> trackList = this.client.toTracks(JsonPaths.arrayAt(p_2, "tracks"), mapper);
                DownloadResult result1 = new DownloadResult(str6, trackList, false);
                return result1;
            }

            if (source instanceof AlbumRef) {
                String id2 = ((AlbumRef) source).id;
                JsonElement p_3 = JsonPaths.elementAt(client.get("/albums/" + id2 + "/with-tracks"), "result");
                JsonArray volumes = JsonPaths.arrayAt(p_3, "volumes");
                ArrayList<ParsedTrack> trackList0 = new ArrayList<>();

                // Volumes are walked in array order. A volume that is not a JSON array is replaced
                // by S3.v_2.i, and entries for which parseTrack returns null are dropped before
                // each volume's tracks are merged into trackList0 by S3.s_2.n0.
                for (JsonElement jsonElement0 : (List<JsonElement>) volumes) {
                    Iterable jsonArray0 = jsonElement0 instanceof JsonArray ? (JsonArray) jsonElement0 : null;

                    if (jsonArray0 == null) {
                        jsonArray0 = S3.v_2.i;
                    }

                    ArrayList<ParsedTrack> trackList1 = new ArrayList<>();
                    for (JsonElement jsonElement1 : (Iterable<JsonElement>) jsonArray0) {
                        ParsedTrack parsedTrack = MusicApiClient.parseTrack(jsonElement1);
                        if (parsedTrack != null) {
                            trackList1.add(parsedTrack);
                        }
                    }
                    S3.s_2.n0(trackList0, trackList1);
                }

                String b3 = JsonPaths.stringAt(p_3, "title");
                String str7;

                if (b3 != null) {
                    str7 = b3;
                } else {
                    str7 = "Yandex Music";
                }

                DownloadResult downloadResult = new DownloadResult(str7, trackList0, false);
                return downloadResult;
            }

            // Any other source type ends the load with F0.e_2.
            if (!(source instanceof TrackRef)) {
                throw new F0.e_2();
            }
            String id3 = ((TrackRef) source).id;
            JsonArray a2 = JsonPaths.arrayAt(client.get("/tracks/" + id3), "result");
            List<JsonElement> jsonArray3 = (List<JsonElement>) a2;
            ArrayList<ParsedTrack> tracks = new ArrayList<>();
            Iterator<JsonElement> track1 = jsonArray3.iterator();
            for (; track1.hasNext(); ) {
                ParsedTrack parsedTrack2 = MusicApiClient.parseTrack(track1.next());
                if (parsedTrack2 != null) {
                    tracks.add(parsedTrack2);
                }
            }
            // When S3.m_2.x0 returns a track for the parsed list, the title is its artist, a
            // spaced em dash and its title; for example, artist A and title B give "A — B". A null
            // return keeps the default title.
            Object first = S3.m_2.x0(tracks);
            String s = "Yandex Music";
            if (first != null) {
                s = ((ParsedTrack) first).artist + " \u2014 " + ((ParsedTrack) first).title;
            }
            return new DownloadResult(s, tracks, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
