/*
 * Suspension frame for LocalPlaylistManager.syncTracks, keeping the manager, urn, name, track
 * list, force flag, timestamp, index and total between steps. invokeSuspend records the resumed
 * value, sets the top bit of label and re-enters syncTracks with null, false and this frame.
 */
package app.player;

import com.albevel.android.LocalPlaylistManager;

import java.util.List;

public final class PlaylistLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LocalPlaylistManager savedManager;
    public String urn;
    public String name;
    public List tracks;
    public boolean force;
    public long timestamp;
    public int index;
    public int total;
    public Object result;
    public int label;
    public final LocalPlaylistManager manager;

    public PlaylistLoadContinuation(LocalPlaylistManager localPlaylistManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.manager = localPlaylistManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.manager.syncTracks(null, false, this);
    }
}
