/*
 * Runs the device-code login as a single-step coroutine body: h builds a fresh copy through i and
 * runs l, which calls LoginManager.login with the held context and passes back the suspension
 * marker when that call suspends.
 */
package app.player;

import android.content.Context;

/** Runs LoginManager's device-code login. */
public final class CodeLoginJob extends X3.i_2 implements e4.e_2 {
    public final Context context;
    public int label;

    public CodeLoginJob(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((CodeLoginJob) i((kotlin.coroutines.Continuation) obj2, obj)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new CodeLoginJob(this.context, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        // label becomes 1 before the call, so a resume after suspending skips the login instead of
        // starting it again.
        if (this.label == 0) {
            this.label = 1;
            Object result = LoginManager.INSTANCE.login(this.context, this);
            if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return R3.z_2.a;
    }
}
