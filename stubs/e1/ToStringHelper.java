package e1;

/** Stand-in for the app's R8 outline class e1.ToStringHelper: the same snippets as e1.a_2. */
public class ToStringHelper extends a_2 {
    public static String appendTail(StringBuilder sb, String s, String tail) {
        return g(sb, s, tail);
    }
}
