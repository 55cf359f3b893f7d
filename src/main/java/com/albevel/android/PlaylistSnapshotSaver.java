/*
 * A coroutine body that adds one page of a playlist's tracks to a loading session and writes the
 * merged list as that playlist's snapshot file. Pages collect in PlaylistStore.playlistSessions
 * under PlaylistStore.lock. Page 0 starts a new session, and a later page is dropped when no
 * session exists for its key. The merged list goes into PlaylistStore.playlistCache and is written
 * through AtomicFile to PlaylistStore.fileFor(key), the file PlaylistStore.load reads. Nothing
 * happens while PlaylistStore.dir is null.
 */
package com.albevel.android;

import app.player.DebugLog;
import app.player.PlaylistPages;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PlaylistSnapshotSaver extends X3.SuspendLambda implements e4.Function2 {
    public final int page;
    public Object scope;
    public final String key;
    /**
     * When true, the page's tracks are stored without moving lastPage.
     */
    public final boolean replace;
    public final List tracks;

    public PlaylistSnapshotSaver(String str, int i, List list, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.page = i;
        this.tracks = list;
        this.replace = z;
    }

    @Override // e4.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistSnapshotSaver) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // X3.SuspendLambda
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        PlaylistSnapshotSaver playlistSnapshotSaver = new PlaylistSnapshotSaver(this.key, this.page, this.tracks, this.replace, continuation);
        playlistSnapshotSaver.scope = obj;
        return playlistSnapshotSaver;
    }

    @Override // X3.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // True once every page up to the last one has arrived.
        boolean complete = true;
        R3.ResultKt.e(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        if (PlaylistStore.dir == null) {
            return kotlin.Unit.INSTANCE;
        }
        Object lock = PlaylistStore.lock;
        int page = this.page;
        String key = this.key;
        List tracks = this.tracks;
        boolean replace = this.replace;
        ArrayList merged;
        synchronized (lock) {
            PlaylistPages pages;
            // Page 0 replaces any earlier session for this key, so a restarted load throws away
            // the pages of the one before.
            if (page == 0) {
                pages = new PlaylistPages();
                PlaylistStore.playlistSessions.put(key, pages);
            } else {
                pages = (PlaylistPages) PlaylistStore.playlistSessions.get(key);
                if (pages == null) {
                    return kotlin.Unit.INSTANCE;
                }
            }
            pages.pages.put(new Integer(page), tracks);
            if (!replace) {
                pages.lastPage = page;
            }
            ArrayList all = new ArrayList();
            int index = 0;
            // Pages are joined from 0 upward and stop at the first missing index. Pages after a
            // gap are kept but not merged yet. For example, pages 0, 1 and 3 stored with lastPage
            // 3 merge only 0 and 1, and the result is not complete.
            while (true) {
                List pageTracks = (List) pages.pages.get(new Integer(index));
                if (pageTracks == null) {
                    int lastPage = pages.lastPage;
                    // Complete only when lastPage is non-negative and below the gap index, which
                    // means every page 0 to lastPage has arrived. For example, lastPage 1 with the
                    // gap at 2 is complete.
                    if (lastPage < 0 || lastPage >= index) {
                        complete = false;
                    }
                    if (complete) {
                        // Once a session is finished, later pages for this key are dropped until
                        // page 0 starts a new one.
                        PlaylistStore.playlistSessions.remove(key);
                    }
                    // Duplicates across pages are removed by urn, keeping the first occurrence.
                    HashSet seen = new HashSet();
                    merged = new ArrayList();
                    for (Object track : all) {
                        if (seen.add(((Track) track).urn)) {
                            merged.add(track);
                        }
                    }
                    break;
                }
                S3.s_2.n0(all, pageTracks);
                index++;
            }
        }
        if (merged.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        // A partial load never replaces a longer snapshot.
        if (!complete && merged.size() < PlaylistStore.load(this.key).size()) {
            return kotlin.Unit.INSTANCE;
        }
        // The cache is set before the file is written, so PlaylistStore.load returns the new list
        // even when the write then fails.
        synchronized (PlaylistStore.lock) {
            PlaylistStore.playlistCache.put(this.key, merged);
        }
        File file = PlaylistStore.fileFor(this.key);
        AtomicFile atomicFile = new AtomicFile(file);
        FileOutputStream stream = null;
        Throwable error = null;
        try {
            // The old file is replaced only at finishWrite, so a failed write leaves the previous
            // snapshot readable.
            stream = atomicFile.startWrite();
            byte[] bytes = PlaylistStore.json.c(a.a_2.c(Track.Companion.serializer()), merged).getBytes(n4.a_2.a);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            stream.write(bytes);
            atomicFile.finishWrite(stream);
        } catch (Throwable th) {
            error = th;
        }
        // failWrite runs only when startWrite returned a stream; the error is logged by class name
        // only.
        if (error != null) {
            if (stream != null) {
                try {
                    atomicFile.failWrite(stream);
                } catch (Throwable th) {
                    R3.ResultKt.b(th);
                }
            }
            DebugLog.log("playlist", "snapshot save failed: ".concat(error.getClass().getSimpleName()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
