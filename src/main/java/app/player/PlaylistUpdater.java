/*
 * Function object whose kind, fixed by the constructor used, picks one of two jobs: updating a
 * playlist snapshot, or seeking a player to a fraction of a length. For kind 0, target holds a
 * PlaylistOp; for kind 1 it holds a G2.z_2 player.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.PlaylistOp;

import java.util.List;

public final class PlaylistUpdater implements e4.c_2 {
    public final int kind;
    public final long millis;
    public final Object target;

    public PlaylistUpdater(PlaylistOp playlistOp, long millis) {
        this.kind = 0;
        this.target = playlistOp;
        this.millis = millis;
    }

    @Override
    public final Object a(Object obj) {
        long limit;
        switch (this.kind) {
            case 0:
                LocalPlaylist cur = (LocalPlaylist) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cur, "cur");
                List<PlaylistOp> list = cur.ops;
                // A copy is made only when the value S3.m_2.x0 derives from the ops list equals
                // the stored op. The copy gets the list from S3.m_2.r0(1, list), with millis
                // passed further in; otherwise cur is returned unchanged.
                return kotlin.jvm.internal.Intrinsics.areEqual(S3.m_2.x0(list), (PlaylistOp) this.target) ? LocalPlaylist.copy(cur, null, null, null, null, S3.m_2.r0(1, list), 0L, false, 0, false, false, 0, null, 0L, null, this.millis, false, 6291423) : cur;
            default:
                float fraction = (Float) obj;
                // When millis is zero or negative, no call is made on the player.
                if (this.millis > 0) {
                    // Example: fraction 1.0 and millis 200000 give 200000. If P() returns 200000,
                    // the limit of 199500 is used instead; if P() returns 300, the limit is
                    // negative, so 0 is used.
                    long position = (long) (fraction * this.millis);
                    G2.z_2 player = (G2.z_2) this.target;
                    long duration = player.P();
                    // Keep the seek target at least 500 ms before the end
                    if (duration > 0 && position > (limit = duration - 500)) {
                        position = limit >= 0 ? limit : 0L;
                    }
                    player.w(position);
                }
                return R3.z_2.a;
        }
    }

    public PlaylistUpdater(long millis, G2.z_2 player) {
        this.kind = 1;
        this.millis = millis;
        this.target = player;
    }
}
