package R3;

/** Stand-in for kotlin.Result under the name R3.Result ({@code a} = exceptionOrNull); the logic is in R3.l_2. */
public final class Result extends l_2 {
    private Result() {
        super(null);
    }
}
