/*
 * Coroutine block that publishes a track list into a Compose MutableState; h builds a fresh copy
 * with i, runs l at once and always returns Unit.
 */
package app.player;

import java.util.Collection;
import java.util.List;

public final class UpdateListStateTask extends X3.i_2 implements e4.e_2 {
    public final List tracks;
    public final androidx.compose.runtime.MutableState state;

    public UpdateListStateTask(List list, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.tracks = list;
        this.state = state;
    }

    @Override public final Object h(Object obj, Object obj0) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        UpdateListStateTask task = (UpdateListStateTask) i((kotlin.coroutines.Continuation) obj0, coroutineScope);
        kotlin.Unit unit = R3.z_2.a;
        task.l(unit);
        return unit;
    }

    @Override public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new UpdateListStateTask(this.tracks, this.state, continuation);
    }

    @Override public final Object l(Object obj) {
        R3.a_2.e(obj);
        Collection incoming = this.tracks;
        if (incoming != null) {
            // An empty list only replaces a state that is not empty already
            if (!incoming.isEmpty() || !((List) this.state.getValue()).isEmpty()) {
                this.state.setValue(incoming);
            }
        }
        return R3.z_2.a;
    }
}
