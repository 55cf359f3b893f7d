/*
 * Imports one track into the on-disk TrackCache as a coroutine step: h makes a fresh copy through
 * i and runs l on it. l writes the audio stream to a part file under TrackCache.dir, checks it
 * with isValidAudio, and renames it to the base name plus the detected extension. It then copies
 * the cover stream if there is one. On success it stores the track in memoryEntries, saves,
 * updates cachedIds and runs any callback pending for the id, returning true. The importing set is
 * checked at the start and updated around the file work, and it is shared with other runs.
 */
package app.player;

import com.albevel.android.Track;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class TrackImporter extends X3.i_2 implements e4.e_2 {
    public final Track track;
    public final InputStream audioStream;
    public final InputStream coverStream;
    /**
     * Set by i on the new instance from its scope argument before l runs.
     */
    public Object scope;

    public TrackImporter(Track track, InputStream audioStream, InputStream coverStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.track = track;
        this.audioStream = audioStream;
        this.coverStream = coverStream;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // Each call builds a new instance through i, so scope is set on that copy, and then runs l
        // with R3.z_2.a as the resume value.
        return ((TrackImporter) i((kotlin.coroutines.Continuation) continuationArg, coroutineScope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object scopeArg) {
        // The copy holds the same track and the same two stream objects, bound to the given
        // continuation.
        TrackImporter trackImporter = new TrackImporter(this.track, this.audioStream, this.coverStream, continuation);
        trackImporter.scope = scopeArg;
        return trackImporter;
    }

    @Override
    public final Object l(Object result) {
        try {
            R3.a_2.e(result);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
            com.albevel.android.TrackCache trackCache = com.albevel.android.TrackCache.INSTANCE;
            // A track that is already cached, or whose id is in the importing set, is not imported
            // again. Both streams are closed and the result is whether the id is cached, so an id
            // that is only in the importing set yields false.
            if (com.albevel.android.TrackCache.isCached(this.track.id) || com.albevel.android.TrackCache.getImporting().contains(this.track.id)) {
                this.audioStream.close();
                InputStream inputStream = this.coverStream;
                if (inputStream != null) {
                    inputStream.close();
                }
                return com.albevel.android.TrackCache.isCached(this.track.id);
            }
            // The importing set is replaced with S3.E_2.b0 of it and the id before any file work.
            // The finally block below replaces it with S3.E_2.Y of it and the id, whichever path
            // the import takes.
            com.albevel.android.TrackCache.setImporting(S3.E_2.b0(com.albevel.android.TrackCache.getImporting(), this.track.id));
            String baseName = com.albevel.android.TrackCache.fileBaseName(this.track.id);
            File dir = com.albevel.android.TrackCache.dir;
            // Every read of TrackCache.dir checks for null and raises an uninitialized-property
            // exception, so the cache directory must be set before an import starts.
            if (dir == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
                throw null;
            }
            // Audio is written to a separate part file first, so no file with the final name is
            // created until validation passes; a base name abc gives abc.import.part.
            File partFile = new File(dir, baseName.concat(".import.part"));
            try {
                try {
                    // Clears any file already at the part path before the new copy is written.
                    partFile.delete();
                    InputStream audio = this.audioStream;
                    try {
                        FileOutputStream audioFileOut = new FileOutputStream(partFile);
                        try {
                            // On an Exception from the copy, the streams are passed with the error
                            // to P2.a_2.k and the error is rethrown into the handler below, which
                            // deletes the part file and returns false. An Error instead passes
                            // through the finally block and is rethrown.
                            A1.j_2.B(audio, audioFileOut);
                        } catch (Throwable copyError) {
                            P2.a_2.k(audioFileOut, copyError);
                            throw copyError;
                        }
                        audioFileOut.close();
                    } catch (Throwable writeError) {
                        P2.a_2.k(audio, writeError);
                        throw writeError;
                    }
                    audio.close();
                    // Validation runs before any existing copy is touched, so invalid data leaves
                    // earlier cached files in place; the part file is removed and the result is
                    // false.
                    if (!com.albevel.android.TrackCache.isValidAudio(partFile)) {
                        partFile.delete();
                        return Boolean.FALSE;
                    }
                    File targetDir = com.albevel.android.TrackCache.dir;
                    if (targetDir == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
                        throw null;
                    }
                    // The final name uses the extension that TrackCache.extensionOf reports for
                    // the written data; base abc with extension mp3 gives abc.mp3.
                    File targetFile = new File(targetDir, baseName + "." + com.albevel.android.TrackCache.extensionOf(partFile));
                    // Remove copies of this track stored under any other extension.
                    for (String extension : (List<String>) com.albevel.android.TrackCache.extensions) {
                        File extensionDir = com.albevel.android.TrackCache.dir;
                        if (extensionDir == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
                            throw null;
                        }
                        // If the target's own extension is in the list, a file already at the
                        // target name is deleted here too, before renameTo runs.
                        new File(extensionDir, baseName + "." + extension).delete();
                    }
                    // The move is a single renameTo within the cache directory, and false from it
                    // ends the import with false.
                    if (!partFile.renameTo(targetFile)) {
                        return Boolean.FALSE;
                    }
                    InputStream cover = this.coverStream;
                    if (cover != null) {
                        Track coverTrack = this.track;
                        try {
                            // A failed cover copy does not fail the import.
                            try {
                                File coverFile = com.albevel.android.TrackCache.coverFile(coverTrack.id);
                                FileOutputStream coverFileOut = new FileOutputStream(coverFile);
                                long copied;
                                try {
                                    copied = A1.j_2.B(cover, coverFileOut);
                                } catch (Throwable copyError) {
                                    P2.a_2.k(coverFileOut, copyError);
                                    throw copyError;
                                }
                                coverFileOut.close();
                                new Long(copied);
                            } catch (Throwable coverError) {
                                // The cover error is caught here and passed to R3.a_2.b, and the
                                // method goes on to record the track.
                                R3.a_2.b(coverError);
                            }
                        } catch (Throwable closeError) {
                            P2.a_2.k(cover, closeError);
                            throw closeError;
                        }
                        // The cover is closed here and again in the finally block, where any error
                        // from that second close is caught.
                        cover.close();
                    }
                    Map tracks = com.albevel.android.TrackCache.memoryEntries;
                    Track importedTrack = this.track;
                    // The map insert and TrackCache.save both run while holding the memoryEntries
                    // lock, so the save sees this entry together with any other writes made under
                    // that lock.
                    synchronized (tracks) {
                        tracks.put(importedTrack.id, importedTrack);
                        com.albevel.android.TrackCache.save();
                    }
                    // cachedIds is given the LinkedHashSet that S3.E_2.b0 returns for the current
                    // cached ids and this id.
                    LinkedHashSet cachedIds = S3.E_2.b0(com.albevel.android.TrackCache.getCachedIds(), this.track.id);
                    com.albevel.android.TrackCache.cachedIds.setValue(cachedIds);
                    // The pending callback is taken out of the map before it is called, so it runs
                    // at most once for this import and receives the final file. An error it throws
                    // is caught and passed to R3.a_2.b, so the import still returns true.
                    e4.c_2 callback = (e4.c_2) com.albevel.android.TrackCache.pendingCallbacks.remove(this.track.id);
                    if (callback != null) {
                        try {
                            callback.a(targetFile);
                        } catch (Throwable callbackError) {
                            R3.a_2.b(callbackError);
                        }
                    }
                    return Boolean.TRUE;
                } catch (Exception importError) {
                    partFile.delete();
                    return Boolean.FALSE;
                }
            } finally {
                // This runs on every exit after the importing set was updated, including the early
                // false returns and rethrown errors, so the S3.E_2.Y update always happens.
                InputStream coverToClose = this.coverStream;
                if (coverToClose != null) {
                    try {
                        coverToClose.close();
                    } catch (Throwable closeError) {
                        R3.a_2.b(closeError);
                    }
                }
                com.albevel.android.TrackCache.setImporting(S3.E_2.Y(com.albevel.android.TrackCache.getImporting(), this.track.id));
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked IOExceptions from the stream calls, is rethrown
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Lets checked stream exceptions pass without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
