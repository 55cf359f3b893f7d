/*
 * Coroutine body that starts the album track load at most once per loadStarted state. It checks
 * the flag, sets it, then launches a TrackLoadJob in the captured scope with the album id, the
 * shared states and the counter. Each call to h builds a fresh copy through i and runs l with
 * Unit.
 */
package app.player;

public final class AlbumLoader extends X3.i_2 implements e4.e_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadStarted;
    public final String albumId;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final O.d0_2 counter;
    public final androidx.compose.runtime.MutableState thirdState;

    public AlbumLoader(androidx.compose.runtime.MutableState loadStarted, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, O.d0_2 counter, kotlin.coroutines.Continuation continuation, String albumId, kotlinx.coroutines.CoroutineScope scope) {
        super(2, continuation);
        this.scope = scope;
        this.loadStarted = loadStarted;
        this.albumId = albumId;
        this.firstState = firstState;
        this.secondState = secondState;
        this.counter = counter;
        this.thirdState = thirdState;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((AlbumLoader) i((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope)).l(R3.z_2.a);
    }

    /**
     * Copies every captured field into a new instance for the given continuation. The value
     * argument is ignored, so the job always launches in the stored scope rather than the one h
     * receives.
     */
    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object value) {
        return new AlbumLoader(this.loadStarted, this.firstState, this.secondState, this.thirdState, this.counter, continuation, this.albumId, this.scope);
    }

    @Override
    public final Object l(Object previous) {
        R3.a_2.e(previous);
        String albumId = this.albumId;
        androidx.compose.runtime.MutableState firstState = this.firstState;
        androidx.compose.runtime.MutableState loadStarted = this.loadStarted;
        // Starts the load only once
        if (!((Boolean) loadStarted.getValue())) {
            // The flag is set before launching, so a second run finds it true and launches
            // nothing. The same state object is also handed to TrackLoadJob.
            loadStarted.setValue(Boolean.TRUE);
            TrackLoadJob job = new TrackLoadJob(albumId, 0, firstState, this.secondState, this.counter, this.thirdState, loadStarted, null);
            q4.B_2.u(this.scope, null, job, 3);
        }
        return R3.z_2.a;
    }
}
