/*
 * Continuation object for TrackCache.load. invokeSuspend keeps the resumed value in result, sets
 * the sign bit of label while leaving its lower bits unchanged, and calls cache.load again with
 * this continuation.
 */
package app.player;

import com.albevel.android.TrackCache;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex lock;
    public Object result;
    public int label;
    public final TrackCache cache;

    public LoadContinuation(TrackCache trackCache, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.cache = trackCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.load(this);
    }
}
