/*
 * Runs one of two single-argument jobs picked by variant. Variant 0 deletes the local playlist
 * behind a PlaylistView and then sets a MutableState to ProfileStateIdle; variant 1 works on an
 * Animatable with a stored value. The a method builds a fresh job with the same target, state and
 * variant for the given continuation and runs its l body at once, and l holds the actual work.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;

public final class DeletePlaylistJob extends X3.i_2 implements e4.c_2 {
    /**
     * Chooses the branch in both a and l: 0 expects target to be a PlaylistView and state a
     * MutableState, and any other value expects target to be an Animatable.
     */
    public final int variant;
    public final Object target;
    public final Object state;

    public DeletePlaylistJob(Object obj, Object obj2, kotlin.coroutines.Continuation continuation, int i) {
        super(1, continuation);
        this.variant = i;
        this.target = obj;
        this.state = obj2;
    }

    @Override
    public final Object a(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        switch (this.variant) {
            case 0: {
                DeletePlaylistJob deletePlaylistJob = new DeletePlaylistJob((PlaylistView) this.target, (androidx.compose.runtime.MutableState) this.state, continuation, 0);
                kotlin.Unit unit = R3.z_2.a;
                // The body runs synchronously here, so a returns only after the work is done, and
                // it returns unit rather than l's result.
                deletePlaylistJob.l(unit);
                return unit;
            }
            default: {
                DeletePlaylistJob deletePlaylistJob = new DeletePlaylistJob((androidx.compose.animation.core.Animatable) this.target, this.state, continuation, 1);
                kotlin.Unit unit = R3.z_2.a;
                deletePlaylistJob.l(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object l(Object obj) {
        kotlin.Unit unit = R3.z_2.a;
        Object state = this.state;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                R3.a_2.e(obj);
                LocalPlaylistManager localPlaylistManager = LocalPlaylistManager.INSTANCE;
                String urn = ((PlaylistView) target).urn;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urn, "urn");
                LocalPlaylist localPlaylist = LocalPlaylistManager.findByUrn(urn);
                // An unknown urn skips every store change, but the state below is still reset to
                // idle.
                if (localPlaylist != null) {
                    // A playlist not yet marked deleted that has a remote urn or is synced is
                    // updated in place with PlaylistEdit(13); one already deleted, or purely local
                    // and unsynced, is removed through PlaylistFilter.
                    if (!localPlaylist.deleted && (localPlaylist.remoteUrn != null || localPlaylist.synced)) {
                        PlaylistEdit playlistEdit = new PlaylistEdit(13);
                        LocalPlaylistManager.update(localPlaylist.id, playlistEdit);
                    } else {
                        LocalPlaylistManager.removeWhere((kotlin.jvm.functions.Function1) new PlaylistFilter(localPlaylist, 0));
                    }
                    // Runs after either branch, and remoteUrn can be null here when the playlist
                    // was purely local.
                    SyncWorker.forget(localPlaylist.remoteUrn);
                    DebugLog.log("playlist", "deleted: ".concat(n4.m_2.K0(localPlaylist.title, 30)));
                    // The manager is written out only when a playlist was found, after either the
                    // update or the removal.
                    LocalPlaylistManager.save(localPlaylistManager);
                }
                ((androidx.compose.runtime.MutableState) state).setValue(ProfileStateIdle.INSTANCE);
                return unit;
            default:
                R3.a_2.e(obj);
                androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) target;
                p.c_2.b(animatable);
                Object value = p.c_2.a(animatable, state);
                animatable.getInternalState$animation_core().setValue$animation_core(value);
                p.c_2.e(animatable, value);
                return unit;
        }
    }
}
