/*
 * Coroutine body that logs under the 'qr' tag that a pull link was ignored, shows a long toast
 * with a string resource and then resets SharedUiStates. h builds a fresh copy through i that
 * carries the same context, runs l once with Unit and returns Unit.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

public final class PullLinkToast extends X3.i_2 implements e4.e_2 {
    public final Context context;

    public PullLinkToast(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        PullLinkToast task = (PullLinkToast) i((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = R3.z_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PullLinkToast(this.context, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        DebugLog.log("qr", "pull link ignored: not signed in");
        Context context = this.context;
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, context.getString(2131362156), 1).show();
        SharedUiStates.reset();
        return R3.z_2.a;
    }
}
