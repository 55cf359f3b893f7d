package R3;

/** Stand-in for kotlin.ResultKt under the name R3.ResultKt (b = createFailure, e = throwOnFailure). */
public final class ResultKt extends a_2 {
    public static Object createFailure(Throwable exception) {
        return b(exception);
    }

    public static void throwOnFailure(Object result) {
        e(result);
    }
}
