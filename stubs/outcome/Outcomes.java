package outcome;

/** Stand-in for kotlin.Result under the name outcome.Outcomes (exceptionOrNull); the logic is in R3.l_2. */
public final class Outcomes {
    public static Throwable exceptionOrNull(Object result) {
        return R3.l_2.a(result);
    }
}
