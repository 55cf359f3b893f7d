/*
 * Implements e4.e_2.h so that, depending on kind, it builds a string with A1.j_2.W from
 * R.string.tracks_count or R.string.albums_count and tracks.size(), and passes it with the
 * composer to L.C2_2.b. When the changed argument and composer.B() meet the condition below, it
 * calls composer.R() instead and builds no string. Every path returns R3.z_2.a.
 */
package app.player;

import com.albevel.android.R;

import java.util.List;

public final class TrackCountText implements e4.e_2 {
    /**
     * Selects the resource: 0 and 1 both use R.string.tracks_count, and any other value uses
     * R.string.albums_count.
     */
    public final int kind;
    public final List tracks;

    public TrackCountText(int kind, List tracks) {
        this.kind = kind;
        this.tracks = tracks;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                O.o_2 composer = (O.o_2) composerArg;
                // The composer.R() branch is taken only when the low two bits of changed equal 2
                // and composer.B() returns true; for example changed 6 (binary 110) has low bits
                // 2, while changed 1 goes straight to L.C2_2.b.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    L.C2_2.b(A1.j_2.W(R.string.tracks_count, new Object[]{this.tracks.size()}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return R3.z_2.a;
            case 1:
                O.o_2 composer2 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
                    L.C2_2.b(A1.j_2.W(R.string.tracks_count, new Object[]{this.tracks.size()}, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.R();
                }
                return R3.z_2.a;
            // Every other kind, negatives included, lands here and still passes tracks.size() as
            // the count argument.
            default:
                O.o_2 composer3 = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.B()) {
                    L.C2_2.b(A1.j_2.W(R.string.albums_count, new Object[]{this.tracks.size()}, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.R();
                }
                return R3.z_2.a;
        }
    }
}
