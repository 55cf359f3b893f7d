package A0;

import android.content.Context;

/** Stand-in for the app's R8 outline class A0.ToastHelper: the same snippets as A0.H_2. */
public class ToastHelper extends H_2 {
    public static int combine(int hash, int multiplier, String s) {
        return a(hash, multiplier, s);
    }

    public static int combineHash(int hash, int multiplier, String s) {
        return a(hash, multiplier, s);
    }

    public static void showToast(Context context, int id, Context toastContext, int duration) {
        u(context, id, toastContext, duration);
    }
}
