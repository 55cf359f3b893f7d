/*
 * Wraps PlaybackController.play as a two-argument function value that takes a track list and the
 * track to start from, bound to one screen object.
 */
package app.player;

import com.albevel.android.Track;

import java.util.List;

public final class PlayFunctionAdapter extends f4.h implements e4.e_2 {
    public final int variant;
    public final G2.z_2 screen;

    public PlayFunctionAdapter(G2.z_2 screen, int variant) {
        // Arity 2, the name "play" and the signature string describe the wrapped function to the
        // base class.
        super(2, f4.i_2.class, "play",
                "MainScreen$play(Landroidx/media3/session/MediaController;Ljava/util/List;Lcom/albevel/android/Track;)V",
                0);
                this.variant = variant;
                this.screen = screen;
    }

    @Override public final Object h(Object p0, Object p1) {
        List<Track> list = (List<Track>) p0;
        Track track = (Track) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "p1");
        PlaybackController.play(this.screen, list, track);
        return R3.z_2.a;
    }
}
