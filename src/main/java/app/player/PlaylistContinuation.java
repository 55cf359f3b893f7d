/*
 * Resumes a suspended LocalPlaylistManager.syncAll: invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and calls syncAll again with this continuation. The Mutex,
 * Iterator and LocalPlaylist fields are not written anywhere in this class.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;

import java.util.Iterator;

public final class PlaylistContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex cursor;
    public Iterator iterator;
    public LocalPlaylist playlist;
    public Object result;
    public int label;
    public final LocalPlaylistManager source;

    public PlaylistContinuation(LocalPlaylistManager localPlaylistManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = localPlaylistManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.syncAll(this);
    }
}
