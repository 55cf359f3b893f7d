package f4;

/** Stand-in for the owner class that PlayFunctionAdapter's function reference names (f4.i_2.class); nothing else of it is used. */
public final class i_2 {
    private i_2() {
    }
}
