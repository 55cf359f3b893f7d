package modifiers;

/** Stands for androidx.compose.ui.Alignment.Companion (readable names); the values are a0.c_2's. */
public final class Alignments {
    public static final a0.i_2 CENTER_VERTICAL = a0.c_2.s;
    public static final a0.h START = a0.c_2.u;
}
