package e1;

/** Stand-in for the app's R8 outline class e1.HashUtils: the same snippets as e1.a_2. */
public class HashUtils extends a_2 {
    public static int combineInt(int v, int hash, int multiplier) {
        return b(v, hash, multiplier);
    }

    /** One data-class hash step for a long field. */
    public static int combineLong(int hash, int multiplier, long v) {
        return (hash + Long.hashCode(v)) * multiplier;
    }

    public static String appendLast(StringBuilder sb, String s, String tail) {
        return g(sb, s, tail);
    }
}
