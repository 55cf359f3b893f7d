package composeutil;

/** Stand-in for the app's R8 outline class composeutil.ComposeHelpers: the same snippets as A0.H_2. */
public class ComposeHelpers extends A0.H_2 {
    public static void endNodes(O.o_2 c, boolean first, boolean second, boolean third) {
        t(c, first, second, third);
    }

    public static String join(String a, String b) {
        return l(a, b);
    }
}
