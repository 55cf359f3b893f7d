package O;

/** Stand-in for the Compose runtime's top-level functions under the name O.ComposeRuntime (see O.b_2). */
public class ComposeRuntime extends b_2 {
    public static int updateChangedFlags(int flags) {
        return y(flags);
    }
}
