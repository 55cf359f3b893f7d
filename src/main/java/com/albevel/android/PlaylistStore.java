/*
 * Reads playlist track lists from per-key JSON files under dir and keeps each result in
 * playlistCache, accessed under lock. fileFor turns a key into a file name made only of letters,
 * digits, '.', '_' and '-'. PlaylistSnapshotSaver writes these same files and shares the lock, the
 * cache and the sessions map.
 */
package com.albevel.android;

import app.player.MultiLambda2;

import android.util.AtomicFile;

import java.io.File;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class PlaylistStore {
    public static File dir;
    public static final E4.p_2 json = h4.a_2.a(new MultiLambda2(28));
    public static final Object lock = new Object();
    public static final LinkedHashMap playlistCache = new LinkedHashMap();
    public static final LinkedHashMap playlistSessions = new LinkedHashMap();

    /**
     * A cached list, even an empty one, is returned without reading the disk. A missing,
     * unreadable or unparsable file caches the empty list, so later calls do not try the disk
     * again until the entry is replaced. With dir unset it returns empty and caches nothing.
     */
    public static final List load(String str) {
        List list2;
        synchronized (lock) {
            list2 = (List) playlistCache.get(str);
        }
        if (list2 != null) {
            return list2;
        }
        if (dir == null) {
            return S3.EmptyList.i;
        }
        Object b;
        try {
            File fileFor = fileFor(str);
            // A file that exists only as its ".bak" backup is still read, since
            // AtomicFile.readFully restores the backup left by an interrupted write.
            if (!fileFor.exists() && !new File(fileFor.getPath() + ".bak").exists()) {
                b = S3.EmptyList.i;
            } else {
                E4.c_2 jsonFormat = json;
                D4.c_2 d = a.a_2.c(Track.Companion.serializer());
                byte[] readFully = new AtomicFile(fileFor).readFully();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readFully, "readFully(...)");
                Charset charset = n4.a_2.a;
                b = (List) jsonFormat.b(new String(readFully, charset), d);
            }
        } catch (Throwable th) {
            b = R3.ResultKt.b(th);
        }
        List list = (List) (b instanceof kotlin.Result.Failure ? S3.EmptyList.i : b);
        synchronized (lock) {
            playlistCache.put(str, list);
        }
        return list;
    }

    public static File fileFor(String key) {
        File file = dir;
        if (file == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
            throw null;
        }
        Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "input");
        // Every other character becomes '_', so different keys can share a file; for example,
        // "a/b" and "a:b" both give a_b.json.
        String safeKey = pattern.matcher(key).replaceAll("_");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(safeKey, "replaceAll(...)");
        return new File(file, safeKey.concat(".json"));
    }
}
