/*
 * Holds suspension state for ServiceLocator.nextTrack. On resume it stores the result, sets the
 * sign bit of label, and calls nextTrack(this) again. The fields current, track, tracks and
 * iterator are not read here, and any values put in them stay across resumptions.
 */
package app.player;

import com.albevel.android.Track;

import java.util.Iterator;
import java.util.List;

public final class TrackListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ServiceLocator current;
    public Track track;
    public List tracks;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ServiceLocator owner;

    public TrackListContinuation(ServiceLocator sl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells nextTrack that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.nextTrack(this);
    }
}
