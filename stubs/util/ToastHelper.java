package util;

/** Stand-in for the app's R8 outline class util.ToastHelper: the same snippets as A0.H_2. */
public class ToastHelper extends A0.H_2 {
    public static String concat(String s, int i) {
        return k(s, i);
    }
}
