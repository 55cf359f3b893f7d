/*
 * Maps a download candidate to a rank: 0 when whether its quality equals "hq" matches isHq, and 1
 * otherwise.
 */
package app.player;

import com.albevel.android.DownloadCandidate;

public final class HqCandidateComparator implements e4.c_2 {
    public final boolean isHq;

    public HqCandidateComparator(boolean isHq) {
        this.isHq = isHq;
    }

    @Override
    public final Object a(Object obj) {
        DownloadCandidate it = (DownloadCandidate) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Example: with isHq true, "hq" gives 0 and any other quality gives 1. With isHq false the
        // two ranks swap.
        int rank = kotlin.jvm.internal.Intrinsics.areEqual(it.quality, "hq") == this.isHq ? 0 : 1;
        return rank;
    }
}
