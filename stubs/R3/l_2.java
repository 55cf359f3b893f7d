package R3;

/** Stand-in for kotlin.Result under the renamed name R3.l_2: {@code i} is the boxed value, {@code a} exceptionOrNull. */
public class l_2 {
    public final Object i;

    public l_2(Object value) {
        this.i = value;
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
