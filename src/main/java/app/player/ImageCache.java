/*
 * Maps each key to one image file on disk, keeping the key-to-path map both in memory (paths) and
 * in prefs. save writes a stream to a new, uniquely named file under dir, then swaps it in for the
 * key and deletes the older file. remove deletes the file and both mappings. With dir null, save
 * stores nothing; with prefs null, only the in-memory map changes.
 */
package app.player;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import R3.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Pattern;

public abstract class ImageCache {
    public static SharedPreferences prefs;
    public static File dir;
    public static final Y.w_2 paths = new Y.w_2();

    /**
     * For an unknown key, no file is deleted and removing the missing preference has no effect.
     */
    public static void remove(String urn) {
        Intrinsics.checkNotNullParameter(urn, "urn");
        String path = (String) paths.remove(urn);
        if (path != null) {
            new File(path).delete();
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor editorRemove = editor.remove(urn);
                if (editorRemove != null) {
                    editorRemove.apply();
                }
            }
        }
    }

    public static void save(String str, InputStream inputStream) {
        Object result;
        try {
            File directory = dir;
            boolean saved = false;
            if (directory != null) {
                directory.mkdirs();
                // Turn the key into a file-name-safe prefix
                Pattern pattern = Pattern.compile("[^A-Za-z0-9_-]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                // Every character outside letters, digits, underscore and hyphen becomes an
                // underscore, so a key such as "a:b/c" turns into "a_b_c".
                String strReplaceAll = pattern.matcher(str).replaceAll("_");
                Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
                // The millisecond timestamp gives each save a new file, so the key's previous file
                // stays intact until the new one has been written.
                File file = new File(directory, n4.m_2.L0(strReplaceAll, 80) + "_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        A1.j_2.B(inputStream, fileOutputStream);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            P2.a_2.k(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    fileOutputStream.close();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        P2.a_2.k(inputStream, th);
                        throw th2;
                    }
                }
                inputStream.close();
                // A zero-length result counts as a failed save: the empty file is deleted and the
                // old mapping stays.
                if (file.length() <= 0L) {
                    file.delete();
                } else {
                    Y.w_2 cachedPaths = paths;
                    String previous = (String) cachedPaths.get(str);
                    // The old file is deleted only when its path differs, so the file just written
                    // is never removed here.
                    if (previous != null && !previous.equals(file.getPath())) {
                        new File(previous).delete();
                    }
                    cachedPaths.put(str, file.getPath());
                    SharedPreferences sharedPreferences = prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        if (editorEdit != null) {
                            SharedPreferences.Editor editorPutString = editorEdit.putString(str, file.getPath());
                            if (editorPutString != null) {
                                editorPutString.apply();
                            }
                        }
                    }
                    saved = true;
                }
            }
            result = saved;
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        Boolean bool = Boolean.FALSE;
        Boolean bool2 = (Boolean) (result instanceof Failure ? bool : result);
    }

    // The names the callers use.
    public static final Y.w_2 cachedPaths = paths;

    public static void evict(String urn) {
        remove(urn);
    }
}
