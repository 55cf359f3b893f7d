package segment;

import com.google.zxing.oned.rss.FinderPattern;

/** Stand-in for ZXing's com.google.zxing.oned.rss.FinderPattern (final there): value is its getValue(). */
public final class SegmentIndex {
    public final FinderPattern pattern;
    public final int value;

    public SegmentIndex(FinderPattern pattern) {
        this.pattern = pattern;
        this.value = pattern.getValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SegmentIndex && pattern.equals(((SegmentIndex) o).pattern);
    }

    @Override
    public int hashCode() {
        return pattern.hashCode();
    }
}
