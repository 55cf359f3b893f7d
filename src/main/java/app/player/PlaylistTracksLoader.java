/*
 * Coroutine body that copies a local playlist's tracks into a Compose state when it runs. invoke
 * builds a fresh copy through i with the same playlist and state, runs l on that copy and returns
 * l's result.
 */
package app.player;

import com.albevel.android.LocalPlaylist;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaylistTracksLoader extends X3.i_2 implements Function2<Object, Object, Object> {
    public final LocalPlaylist playlist;
    public final androidx.compose.runtime.MutableState tracksState;

    public PlaylistTracksLoader(LocalPlaylist playlist, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.playlist = playlist;
        this.tracksState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistTracksLoader) i((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).l(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object scope) {
        // The scope argument is not kept, because l never uses it.
        return new PlaylistTracksLoader(this.playlist, this.tracksState, continuation);
    }

    @Override
    public final Object l(Object result) {
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        LocalPlaylist playlist = this.playlist;
        // The state changes only when the playlist and its tracks are non-null and tracks has at
        // least one element. An empty or missing list leaves the state's previous value in place.
        if (playlist != null) {
            Collection tracks = playlist.tracks;
            if (tracks != null && !tracks.isEmpty()) {
                this.tracksState.setValue(tracks);
            }
        }
        return unit;
    }
}
