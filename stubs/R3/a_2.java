package R3;

import kotlin.jvm.functions.Function0;

/** Stand-in for R8's merge of kotlin.ResultKt, LazyKt and TuplesKt under the name R3.a_2. */
public class a_2 {
    /** ResultKt.createFailure. */
    public static Object b(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** LazyKt.lazy. */
    public static kotlin.Lazy d(Function0 initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** ResultKt.throwOnFailure. */
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** TuplesKt.to, as the pair stand-in R3.i_2. */
    public static i_2 f(Object first, Object second) {
        return new i_2(first, second);
    }
}
