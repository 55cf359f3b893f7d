package compose;

/** Stand-in for the app's R8 outline class compose.ToastHelper: the same snippets as A0.H_2. */
public class ToastHelper extends A0.H_2 {
    public static void endNodes(O.o_2 c, boolean first, boolean second, boolean third) {
        t(c, first, second, third);
    }
}
