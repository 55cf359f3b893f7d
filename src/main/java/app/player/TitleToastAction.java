/*
 * Two-argument function taking a title and a shared flag. It creates a local playlist holding only
 * the captured track, then calls A0.H_2.u with the context and a fixed resource id.
 */
package app.player;

import android.content.Context;

import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Track;

// Creates a playlist with the given title containing the track, then shows a toast.
public final class TitleToastAction implements e4.e_2 {
    public final int kind;
    public final Track track;
    public final Context context;

    public TitleToastAction(Track track, Context context, int i) {
        this.kind = i;
        this.track = track;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlin.Unit result = R3.z_2.a;
        Context context = this.context;
        Track track = this.track;
        int kind = this.kind;
        String title = (String) obj;
        boolean shared = (Boolean) obj2;
        // Both branches run the same steps, so the kind value does not change the result.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                // The track is wrapped by A1.j_2.N before being passed, and the value 24 is passed
                // through unchanged.
                LocalPlaylistManager.createPlaylist(title, shared, A1.j_2.N(track), 24);
                A0.H_2.u(context, 2131361800, context, 0);
                return result;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                LocalPlaylistManager.createPlaylist(title, shared, A1.j_2.N(track), 24);
                A0.H_2.u(context, 2131361800, context, 0);
                return result;
        }
    }
}
