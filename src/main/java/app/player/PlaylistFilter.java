/*
 * Single-argument function whose kind, fixed at construction, picks how the captured local
 * playlist is used. Kinds 0 and 2 return a copy of a playlist list without entries sharing its id.
 * Kind 1 hands the playlist and the list to S3.m_2.G0. Any other kind removes the given track from
 * the playlist.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistFilter implements e4.c_2 {
    public final int $switch_field$kind;
    public final LocalPlaylist $playlist;

    public PlaylistFilter(final LocalPlaylist playlist, final int i) {
        this.$switch_field$kind = i;
        this.$playlist = playlist;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.$switch_field$kind) {
            case 0: {
                List playlists = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlists, "list");
                final ArrayList arrayList = new ArrayList<>();

                // Drops every entry whose id matches this playlist's id under Intrinsics.areEqual, not just
                // the first. A new list is returned and the input is left as it was.
                for (Object element : playlists) {
                    final LocalPlaylist localPlaylist = (LocalPlaylist) element;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(localPlaylist.id, this.$playlist.id)) {
                        arrayList.add(localPlaylist);
                    }
                }
                return arrayList;
            }
            case 1: {
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                // The playlist is wrapped by A1.j_2.N and passed with the incoming list to
                // S3.m_2.G0, whose result is returned.
                return S3.m_2.G0(A1.j_2.N(this.$playlist), list);
            }
            case 2: {
                List playlists = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlists, "list");
                final ArrayList arrayList = new ArrayList<>();

                // Same filtering as kind 0, giving a new list without entries whose id equals this
                // playlist's id.
                for (Object element : playlists) {
                    final LocalPlaylist localPlaylist = (LocalPlaylist) element;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(localPlaylist.id, this.$playlist.id)) {
                        arrayList.add(localPlaylist);
                    }
                }
                return arrayList;
            }
            default: {
                Track track = (Track) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "t");
                // Removes the track by id through LocalPlaylistManager and returns Unit rather
                // than a list.
                LocalPlaylistManager.INSTANCE.removeTrackFromPlaylist(this.$playlist.id, track.id);
                return R3.z_2.a;
            }
        }
    }
}
