/*
 * Builds a task for the held track and hands it, together with the scope, to q4.B_2.u. Kind 0
 * builds a TrackActionTask, and any other kind builds a TrackPrefsWriter.
 */
package app.player;

import com.albevel.android.Track;

public final class ScopeLauncher implements e4.a_2 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Track track;

    public ScopeLauncher(kotlinx.coroutines.CoroutineScope coroutineScope, Track track, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.track = track;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                TrackActionTask continuation = new TrackActionTask(this.track, null);
                // The call receives null and 3 alongside the task, and so does the default case.
                q4.B_2.u(this.scope, null, continuation, 3);
                return R3.z_2.a;
            default:
                TrackPrefsWriter continuation2 = new TrackPrefsWriter(this.track, null);
                q4.B_2.u(this.scope, null, continuation2, 3);
                return R3.z_2.a;
        }
    }
}
