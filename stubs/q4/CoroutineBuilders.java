package q4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines.BuildersKt under the name q4.CoroutineBuilders (launch); the logic is in q4.B_2. */
public final class CoroutineBuilders extends B_2 {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return u(scope, context, block, mask);
    }
}
