package core;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.ResultKt and kotlin.LazyKt under the name core.ResultKt; the logic is in R3.a_2. */
public final class ResultKt extends R3.a_2 {
    public static Object createFailure(Throwable exception) {
        return b(exception);
    }

    public static void throwOnFailure(Object result) {
        e(result);
    }

    public static kotlin.Lazy lazy(Function0 initializer) {
        return d(initializer);
    }
}
