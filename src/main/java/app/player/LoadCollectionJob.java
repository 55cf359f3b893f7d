/*
 * Coroutine body that looks up a playlist collection by key. h creates a fresh job through i with
 * the given continuation and runs l directly. l returns the collection found by
 * PlaylistCollections.find, or null when that collection is empty.
 */
package app.player;

import com.albevel.android.PlaylistCollections;

import java.util.Collection;

public final class LoadCollectionJob extends X3.i_2 implements e4.e_2 {
    public final String key;

    public LoadCollectionJob(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((LoadCollectionJob) i((kotlin.coroutines.Continuation) obj2, coroutineScope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadCollectionJob(this.key, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        Collection collection = PlaylistCollections.find(this.key);
        // An empty result is turned into null, so callers see null rather than an empty
        // collection.
        if (collection.isEmpty()) {
            return null;
        }
        return collection;
    }
}
