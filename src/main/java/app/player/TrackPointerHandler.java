/*
 * Handles pointer input for a track row. invoke builds two TrackListAction callbacks from the
 * captured track, states, name, player and onTap. It hands them, together with the pointer scope
 * and continuation, to s.A1_2.e. If that call suspends it returns the suspension marker; otherwise
 * it returns Unit.
 */
package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.albevel.android.Track;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class TrackPointerHandler implements PointerInputEventHandler {
    public final androidx.compose.runtime.MutableState playing;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState selected;
    public final Track track;
    public final String name;
    public final G2.z_2 player;
    public final Function1 onTap;

    public TrackPointerHandler(kotlinx.coroutines.CoroutineScope scope, Track track, androidx.compose.runtime.MutableState playing, androidx.compose.runtime.MutableState selected, String name, G2.z_2 player, Function1 onTap) {
        this.scope = scope;
        this.track = track;
        this.playing = playing;
        this.selected = selected;
        this.name = name;
        this.player = player;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, Continuation continuation) {
        Track track = this.track;
        final androidx.compose.runtime.MutableState playing = this.playing;
        final androidx.compose.runtime.MutableState selected = this.selected;
        final kotlinx.coroutines.CoroutineScope scope = this.scope;
        // This action gets the scope, the track, both MutableStates and kind 4, and is passed as
        // the second argument to s.A1_2.e.
        final TrackListAction pressAction = new TrackListAction(scope, track, playing, selected, 4);
        G2.z_2 player = this.player;
        final Function1 onTap = this.onTap;
        final String name = this.name;
        // The other action gets the track, name, player and onTap cast to e4.c_2; the cast throws
        // ClassCastException if onTap is not that type. The null third argument and the trailing 6
        // are passed unchanged.
        Object result = s.A1_2.e(pointerInputScope, pressAction, null, new TrackListAction(track, name, player, (e4.c_2) onTap), continuation, 6);
        // The suspension marker is passed up as-is so the caller suspends too; any other result is
        // replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
