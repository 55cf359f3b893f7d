package layout;

/** Stands for androidx.compose.foundation.layout.Arrangement (readable names); the logic is in w.j_2. */
public final class Arrangements {
    public static final w.b_2 START = w.j_2.a;
    public static final w.d_2 TOP = w.j_2.c;

    public static w.g_2 spacedBy(float space) {
        return w.j_2.g(space);
    }
}
