package com.albevel.android;

import java.io.File;
import java.util.List;

/**
 * One JSON file per key under dir; while dir is null, reads return empty lists and writes are
 * skipped.
 */
public abstract class TrackCache {
    public static File dir;
    public static final E4.p_2 json = h4.a_2.a(new app.json.JsonLambda(26));
    /** The disliked tracks by urn, kept in prefs "disliked_tracks" under "tracks" (see SyncRepository). */
    public static android.content.SharedPreferences prefs;
    public static final java.util.Map<String, Track> tracks = new java.util.LinkedHashMap<>();

    /**
     * Deletes every file in dir. A failure stops the loop without throwing, and null dir does
     * nothing.
     */
    public static void deleteAll() {
        File file = dir;
        if (file != null) {
            try {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        file2.delete();
                    }
                }
            } catch (Throwable th) {
                R3.ResultKt.b(th);
            }
        }
    }

    /**
     * The key is used verbatim as the file name, so it must not contain path separators. Throws
     * while dir is null.
     */
    public static File fileFor(String key) {
        File file = dir;
        if (file != null) {
            return new File(file, key.concat(".json"));
        }
        f4.Intrinsics.i("dir");
        throw null;
    }

    /**
     * Never throws: no dir, no file or an unparsable file all give an empty list.
     */
    public static List read(String key) {
        File file = dir;
        java.util.List empty = S3.EmptyList.i;
        Object b;
        try {
            if (file == null) {
                return empty;
            }
            File cached = fileFor(key);
            if (!cached.exists()) {
                return empty;
            }
            E4.c_2 jsonFormat = json;
            D4.c_2 d = a.a_2.c(Track.Companion.serializer());
            b = (List) jsonFormat.b(c4.j_2.b0(cached), d);
        } catch (Throwable th) {
            b = R3.ResultKt.b(th);
        }
        return (List) (!(b instanceof kotlin.Result.Failure) ? b : empty);
    }
}
