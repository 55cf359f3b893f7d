/*
 * Two-argument function with three behaviours chosen by kind. Kinds 0 and 1 call a
 * ControllerScreens function with the held state and the composer. The default kind starts
 * playback of a track list at a given track.
 */
package app.player;

import com.albevel.android.Track;

import java.util.List;

// Kind 2 starts playback from a specific track in a playlist; kinds 0 and 1 render controller content.
public final class PlaylistTrackAction implements e4.e_2 {
    public final int kind;
    public final G2.z_2 state;

    @Override
    public final Object h(Object obj, Object obj2) {
        G2.z_2 state = this.state;
        kotlin.Unit unit = R3.z_2.a;
        switch (this.kind) {
            case 0: {
                O.o_2 composer = (O.o_2) obj;
                ((Number) obj2).intValue();
                ControllerScreens.ControllerContent(state, composer, O.b_2.y(1));
                return unit;
            }
            case 1: {
                O.o_2 composer = (O.o_2) obj;
                ((Number) obj2).intValue();
                ControllerScreens.ControllerOverlay(state, composer, O.b_2.y(1));
                return unit;
            }
            default: {
                List<Track> list = (List) obj;
                Track track = (Track) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "t");
                // Playback starts at the given track within the given list; the flag true and the
                // value 112 are passed through unchanged.
                RadioManager.startPlaybackAt(this.state, list, track, true, null, null, 112);
                return unit;
            }
        }
    }

    /**
     * This constructor fixes kind 2, so its instances always take the playback branch.
     */
    public PlaylistTrackAction(G2.z_2 holder) {
        this.kind = 2;
        this.state = holder;
    }

    /**
     * The middle int is not stored.
     */
    public PlaylistTrackAction(G2.z_2 holder, int ignored, int kind) {
        this.kind = kind;
        this.state = holder;
    }
}
