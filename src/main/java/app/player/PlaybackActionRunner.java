/*
 * No-argument callback that runs one player action chosen by mode. Mode 0 starts a cleanup
 * coroutine on the app scope, and modes 1 and 3 each make a single player call. Mode 2 and any
 * other mode call T when R returns true and G otherwise.
 */
package app.player;

import com.albevel.android.App;

public final class PlaybackActionRunner implements e4.a_2 {
    public final int mode;
    public final G2.z_2 player;

    public PlaybackActionRunner(G2.z_2 player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object b() {
        int mode = this.mode;
        G2.z_2 player = this.player;

        switch (mode) {
            case 0:
            {
                androidx.compose.runtime.MutableState state = TrackSearchState.state;
                // Returns without work while loading is already set or AppStorage reports blocked,
                // so calls during a running load do not start another coroutine.
                if ((Boolean) TrackSearchState.loading.getValue() || AppStorage.isBlocked()) {
                    return R3.z_2.a;
                }

                // Loading is set and the previous error cleared before the launch, so the state
                // already reflects the new job when it starts.
                TrackSearchState.setLoading(true);
                TrackSearchState.error.setValue(null);

                App.Companion.getClass();
                q4.B_2.u(
                        App.scope,
                        v4.m_2.a,
                        new TrackCleanupCoroutine(player, null),
                        2
                );
                return R3.z_2.a;
            }

            case 1:
            {
                player.E();
                return R3.z_2.a;
            }

            case 2:
            {
                if (player.R()) {
                    player.T();
                } else {
                    player.G();
                }
                return R3.z_2.a;
            }

            case 3:
            {
                player.y();
                return R3.z_2.a;
            }

            default:
            {
                // Unlike mode 2, this branch accepts a null player and then does nothing.
                if (player != null) {
                    if (player.R()) {
                        player.T();
                    } else {
                        player.G();
                    }
                }
                return R3.z_2.a;
            }
        }
    }
}
