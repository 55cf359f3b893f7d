/*
 * Resumption frame for a suspended LocalPlaylistManager.createRemotePlaylist call. Besides the
 * result and the label, it has slots for a manager, a playlist, an int and a long. On resume it
 * calls createRemotePlaylist again with a null first argument and this frame.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;

public final class PlaylistSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LocalPlaylistManager savedManager;
    public LocalPlaylist playlist;
    public int savedInt;
    public long savedLong;
    public Object result;
    public int label;
    public final LocalPlaylistManager playlistManager;

    public PlaylistSyncContinuation(LocalPlaylistManager playlistManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.playlistManager = playlistManager;
    }

    @Override // X3.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.playlistManager.createRemotePlaylist(null, this);
    }
}
