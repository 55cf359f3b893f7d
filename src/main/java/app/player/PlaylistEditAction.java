/*
 * Applies one edit, chosen by kind, to the playlist identified by target.urn: 0 sets sharing from
 * a Boolean, 1 removes a Track, and any other value reorders tracks from a List. Every change goes
 * through LocalPlaylistManager, and each branch returns R3.z_2.a.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Track;

import java.util.List;

public final class PlaylistEditAction implements e4.c_2 {
    public final int kind;
    public final PlaylistView target;

    public PlaylistEditAction(PlaylistView playlistView, int kind) {
        this.kind = kind;
        this.target = playlistView;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LocalPlaylistManager localPlaylistManager = LocalPlaylistManager.INSTANCE;
                String urn = this.target.urn;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urn, "urn");
                LocalPlaylist playlist = LocalPlaylistManager.findPlaylist(urn);
                if (playlist != null) {
                    // true maps to "private" and false to "public".
                    String visibility = "private";
                    if (!booleanValue) {
                        visibility = "public";
                    }
                    // If the playlist is not found or already has this value, nothing is patched
                    // and scheduleSave is not called.
                    if (!visibility.equals(playlist.sharing)) {
                        LocalPlaylistManager.modifyPlaylist(playlist.id, new PlaylistPatch(visibility, 3));
                        LocalPlaylistManager.scheduleSave(localPlaylistManager);
                    }
                }
                return R3.z_2.a;
            case 1:
                Track song = (Track) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(song, "t");
                // Removal uses the id of the Track passed in; a null track makes the check above
                // throw first.
                LocalPlaylistManager.INSTANCE.removeTrackFromPlaylist(this.target.urn, song.id);
                return R3.z_2.a;
            default:
                List order = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
                LocalPlaylistManager.INSTANCE.reorderTracks(this.target.urn, order);
                return R3.z_2.a;
        }
    }
}
