package outcome;

/** Stand-in for kotlin.ResultKt under the name outcome.Failures (create = createFailure). */
public final class Failures {
    public static Object create(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
