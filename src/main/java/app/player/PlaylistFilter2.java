/*
 * Applies a fixed track list to a value in one of two ways, selected by kind. Kind 0 takes a
 * LocalPlaylist and returns a copy carrying the stored tracks. For a playlist that is not remote,
 * it also rebuilds the ops, dropping every "order" op and adding one built from the tracks whose
 * ids pass FlowOps.isValidTrackId. Any other kind hands the incoming list and the stored tracks to
 * S3.m_2.G0.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.PlaylistOp;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaylistFilter2 implements e4.c_2 {
    public final int kind;
    public final ArrayList tracks;

    public PlaylistFilter2(int kind, ArrayList tracks) {
        this.kind = kind;
        this.tracks = tracks;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 0: {
                LocalPlaylist localPlaylist = (LocalPlaylist) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localPlaylist, "it");
                ArrayList tracks = this.tracks;
                boolean remote = localPlaylist.isRemote;
                List ops = localPlaylist.ops;
                // A remote playlist keeps its ops list as it is; only the tracks change in the
                // copy.
                if (!remote) {
                    // Replace any existing "order" op with one listing the new track order
                    ArrayList keptOps = new ArrayList<>();
                    Iterator iterator = ops.iterator();
                    while (iterator.hasNext()) {
                        Object op = iterator.next();
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(((PlaylistOp) op).type, "order")) {
                            keptOps.add(op);
                        }
                    }
                    ArrayList orderedTracks = new ArrayList<>();
                    for (Object track : tracks) {
                        // Example: tracks with ids a, b and c, where only b fails isValidTrackId,
                        // give orderedTracks [a, c]; b is still among the tracks copied below.
                        if (FlowOps.isValidTrackId(((Track) track).id)) {
                            orderedTracks.add(track);
                        }
                    }
                    String order = S3.m_2.B0(orderedTracks, ",", null, null, new MultiLambda2(14), 30);
                    ops = S3.m_2.H0(keptOps, new PlaylistOp("order", null, order, 2));
                }
                // The tracks passed here are this.tracks in full, not the filtered orderedTracks.
                return LocalPlaylist.copyWith(localPlaylist, null, null, tracks, null, ops, 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8388567);
            }
            default: {
                List list = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return S3.m_2.G0(list, this.tracks);
            }
        }
    }
}
