package core;

/** Stand-in for kotlin.Result under the name core.ResultUtils (exceptionOrNull); the logic is in R3.l_2. */
public final class ResultUtils {
    public static Throwable exceptionOrNull(Object result) {
        return R3.l_2.a(result);
    }
}
