/*
 * A coroutine body that stores a track list under a key in the file TrackCache.fileFor(key) names.
 * It builds text from the tracks with TrackCache.json and hands that text and the file to
 * c4.j_2.d0. Nothing is written while TrackCache.dir is null or the list is empty. Any throwable
 * while building the path or the text, or in the d0 call, is caught, so the caller gets no error.
 */
package com.albevel.android;

import java.util.List;

public final class TrackCacheWriter extends X3.SuspendLambda implements e4.Function2 {
    public Object scope;
    public final String key;
    public final List tracks;

    public TrackCacheWriter(List list, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.tracks = list;
        this.key = str;
    }

    @Override // e4.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackCacheWriter) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // X3.SuspendLambda
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        TrackCacheWriter trackCacheWriter = new TrackCacheWriter(this.tracks, this.key, continuation);
        trackCacheWriter.scope = obj;
        return trackCacheWriter;
    }

    @Override // X3.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        R3.ResultKt.e(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Checked first because fileFor throws when dir is unset.
        if (TrackCache.dir == null) {
            return kotlin.Unit.INSTANCE;
        }
        List list = this.tracks;
        // An empty list leaves any earlier file for this key in place.
        if (!list.isEmpty()) {
            String str = this.key;
            try {
                c4.j_2.d0(TrackCache.fileFor(str), TrackCache.json.c(a.a_2.c(Track.Companion.serializer()), S3.m_2.M0(list, 60)));
            } catch (Throwable th) {
                R3.ResultKt.b(th);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
