package C1;

/** Stand-in for androidx.media3.common.util.Log: k = w. */
public final class b_2 {
    private b_2() {}

    public static void k(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }
}
