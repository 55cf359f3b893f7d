package A;

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;

/** Stands for androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan.Companion: a = FullLine. */
public final class N_2 {
    public static final StaggeredGridItemSpan a = StaggeredGridItemSpan.Companion.getFullLine();
}
