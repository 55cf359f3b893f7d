package k4;

/** Stand-in for kotlin.ranges.IntRange under the renamed name k4.d_2; the logic is in k4.b_2. */
public final class d_2 extends b_2 {
    public d_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
