/*
 * Coroutine step that returns a pair of a track list and Boolean.FALSE. g builds a new instance
 * bound to the given continuation, stores the int argument as source and runs l on it directly,
 * while the Boolean argument is only unboxed. A source of 0 takes TrackCache.getTracks(), and any
 * other value takes S3.v_2.i.
 */
package app.player;

import com.albevel.android.TrackCache;

import java.util.List;

public final class PlaylistLoader2 extends X3.i_2 implements e4.f_2 {
    public int source;


    public PlaylistLoader2(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object sourceArg, Object flagArg, Object continuationArg) {
        int sourceValue = ((Number) sourceArg).intValue();
        ((Boolean) flagArg).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        PlaylistLoader2 playlistLoader2 = new PlaylistLoader2(3, continuation);
        playlistLoader2.source = sourceValue;
        return playlistLoader2.l(R3.z_2.a);
    }

    @Override
    public final Object l(Object result) {
        // R3.a_2.e runs on the incoming result before the source is read.
        R3.a_2.e(result);
        int source = this.source;
        SyncWorker syncWorker = SyncWorker.INSTANCE;
        List list;
        if (source == 0) {
            TrackCache trackCache = TrackCache.INSTANCE;
            list = TrackCache.getTracks();
        } else {
            list = S3.v_2.i;
        }
        return new R3.i_2(list, Boolean.FALSE);
    }
}
