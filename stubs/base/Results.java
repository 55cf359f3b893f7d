package base;

/** Stand-in for kotlin.ResultKt under the name base.Results (throwIfFailure = throwOnFailure). */
public final class Results {
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
