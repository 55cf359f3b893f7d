/*
 * Click action over a context and a player state, with three kinds. Kind 0 ends the session, kind
 * 1 shares the current track's url, and any other kind caches the current track.
 */
package app.player;

import android.content.Context;
import android.content.Intent;

import com.albevel.android.ApiClient;
import com.albevel.android.App;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

// Kind 0 logs out, kind 1 shares the current track link, other kinds cache the current track.
public final class ShareTrackAction implements e4.a_2 {
    public final int kind;
    public final Context context;
    public final G2.z_2 state;

    @Override
    public final Object b() {
        String title;
        Context context = this.context;
        G2.z_2 state = this.state;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                String pending = ApiClient.pendingToken;
                // A logout request is launched only when a pending token exists. User data is
                // cleared and the session flag set false in every case.
                if (pending != null) {
                    q4.B_2.u(App.scope, null, new LogoutRequest(pending, null), 3);
                }
                AlbumScreens.clearUserData(context, state);
                SessionManager.sessionActive.setValue(Boolean.FALSE);
                return R3.z_2.a;
            case 1:
                z1.G_2 track = state.a();
                if (track != null) {
                    Track track2 = TrackMapper.toTrack(track);
                    title = track2 != null ? track2.url : null;
                } else {
                    title = null;
                }
                // A null url, a null current item or a track the mapper cannot convert all lead to
                // the fallback.
                if (title != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", title);
                    context.startActivity(Intent.createChooser(intent, null));
                } else {
                    // The fallback calls A0.H_2.u with one of two resource ids, chosen by
                    // AlbumScreens.isAvailable().
                    A0.H_2.u(context, AlbumScreens.isAvailable() ? 2131362258 : 2131362000, context, 0);
                }
                return R3.z_2.a;
            default:
                z1.G_2 track3 = state.a();
                if (track3 != null) {
                    Track track2 = TrackMapper.toTrack(track3);
                    if (track2 != null) {
                        // The track is cached as a one-element list. If either the current item or
                        // its mapped track is null, nothing happens.
                        TrackCache.cacheTracks(TrackCache.INSTANCE, context, A1.j_2.N(track2), null, null, null, 28);
                    }
                }
                return R3.z_2.a;
        }
    }

    public ShareTrackAction(G2.z_2 holder, Context context, int i) {
        this.kind = i;
        this.state = holder;
        this.context = context;
    }

    /**
     * This constructor always gives kind 0.
     */
    public ShareTrackAction(Context context, G2.z_2 holder) {
        this.kind = 0;
        this.context = context;
        this.state = holder;
    }
}
