/*
 * Callback with two roles chosen by type. Type 0 is a DisposableEffect body that binds a
 * controller through PlayerSync and passes it a C1.C_2 listener. Any other type plays the given
 * Track within the current TrackSearchState list.
 */
package app.player;

import com.albevel.android.Track;

import java.util.List;

public final class TrackActionLambda implements e4.c_2 {
    public final int type;
    public final G2.z_2 controller;

    public TrackActionLambda(G2.z_2 controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
                G2.z_2 controller = this.controller;
                Object disposable;
                // With no controller, a NoOpDisposable is returned, so the effect still gets a
                // value to dispose.
                if (controller == null) {
                    disposable = new NoOpDisposable();
                } else {
                    PlayerSync.bind(controller);
                    C1.C_2 listener = new C1.C_2(1, controller);
                    controller.M(listener);
                    // The same listener instance given to controller.M is handed, with the
                    // controller, to the returned A0.f0_2.
                    disposable = new A0.f0_2(4, controller, listener);
                }
                return disposable;
            default:
                Track it = (Track) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                TextUtils2 textUtils2 = TextUtils2.INSTANCE;
                androidx.compose.runtime.MutableState tracksState = TrackSearchState.tracksState;
                List tracks = TrackSearchState.getTracks();
                // The whole current search list is passed with the chosen track, together with
                // true and the value 112.
                TextUtils2.playTracks(this.controller, tracks, it, true, null, null, 112);
                return R3.z_2.a;
        }
    }
}
