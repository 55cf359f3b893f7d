package ui;

import androidx.compose.ui.Alignment;

/** Stands for androidx.compose.ui.Alignment.Companion (readable names). */
public final class Alignments {
    public static final a0.j_2 CENTER = a0.c_2.m;
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final a0.h START = a0.c_2.u;
    public static final a0.i_2 TOP = a0.c_2.r;
}
