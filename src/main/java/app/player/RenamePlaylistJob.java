/*
 * Renames the local playlist behind a PlaylistView. h receives the new title and a continuation,
 * creates a fresh job through i with newTitle set, runs l right away and returns unit. l looks up
 * the playlist by urn and writes the title only when it changes.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;

public final class RenamePlaylistJob extends X3.i_2 implements e4.e_2 {
    /**
     * Set only by i on the new job, and l casts it to String.
     */
    public Object newTitle;
    public final PlaylistView playlist;

    public RenamePlaylistJob(PlaylistView playlistView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.playlist = playlistView;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        String str = (String) obj;
        RenamePlaylistJob renamePlaylistJob = (RenamePlaylistJob) i((kotlin.coroutines.Continuation) obj2, str);
        kotlin.Unit unit = R3.z_2.a;
        renamePlaylistJob.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        RenamePlaylistJob renamePlaylistJob = new RenamePlaylistJob(this.playlist, continuation);
        renamePlaylistJob.newTitle = obj;
        return renamePlaylistJob;
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        String str = (String) this.newTitle;
        LocalPlaylistManager localPlaylistManager = LocalPlaylistManager.INSTANCE;
        String urn = this.playlist.urn;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urn, "urn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        LocalPlaylist localPlaylist = LocalPlaylistManager.findByUrn(urn);
        if (localPlaylist != null) {
            String string = n4.m_2.M0(str).toString();
            // An unknown urn, an empty processed title or a title equal to the current one causes
            // no update and no save; for example, renaming to the same title leaves the store
            // untouched.
            if (string.length() != 0 && !string.equals(localPlaylist.title)) {
                TitleUpdate titleUpdate = new TitleUpdate(string, 4);
                LocalPlaylistManager.update(localPlaylist.id, titleUpdate);
                LocalPlaylistManager.save(localPlaylistManager);
            }
        }
        return R3.z_2.a;
    }
}
