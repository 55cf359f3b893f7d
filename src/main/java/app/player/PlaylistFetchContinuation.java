/*
 * Suspension frame for LocalPlaylistManager.fetchPlaylists. The manager, playlist list, ref and
 * index fields carry values across suspension points. invokeSuspend stores the resumed value, sets
 * the top bit of label and calls fetchPlaylists with this frame.
 */
package app.player;

import com.albevel.android.LocalPlaylistManager;

import java.util.List;

public final class PlaylistFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LocalPlaylistManager savedManager;
    public List playlists;
    public f4.s_2 ref;
    public int index;
    public Object result;
    public int label;
    public final LocalPlaylistManager manager;

    public PlaylistFetchContinuation(LocalPlaylistManager localPlaylistManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = localPlaylistManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.manager.fetchPlaylists(this);
    }
}
