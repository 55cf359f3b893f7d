package layouts;

/** Stands for androidx.compose.foundation.layout.Arrangement (readable names); the logic is in w.j_2. */
public final class Arrangements {
    public static final w.b_2 ROW_START = w.j_2.a;
    public static final w.d_2 COLUMN_TOP = w.j_2.c;
}
