package k4;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;

/** Stand-in for kotlin.ranges.IntProgression under the renamed name k4.b_2: i is first, j last, k step. */
public class b_2 implements Iterable<Integer> {
    public final int i;
    public final int j;
    public final int k;

    public b_2(int start, int endInclusive, int step) {
        this.i = start;
        this.j = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.k = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new c_2(i, j, k);
    }
}
