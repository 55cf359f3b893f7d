/*
 * Continuation state for TrackCache.fetchTracks. Its fields give that method room for a
 * TrackCache, a list, an iterator and an index between resumptions. invokeSuspend resumes by
 * calling fetchTracks again with this object.
 */
package app.player;

import java.util.Iterator;
import java.util.List;

import com.albevel.android.TrackCache;

public final class MusicRepoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TrackCache repo;
    public List tracks;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final TrackCache owner;

    public MusicRepoContinuation(TrackCache owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.fetchTracks(this);
    }
}
