package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for kotlinx.coroutines' BuildersKt, CoroutineScopeKt and SupervisorKt under the name
 * coroutines.CoroutineBuilders; launch and withContext are in q4.B_2.
 */
public final class CoroutineBuilders extends q4.B_2 {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return u(scope, context, block, mask);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return D(context, block, completion);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** SupervisorJob(). */
    public static Job supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static void cancel(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
