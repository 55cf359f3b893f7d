package segment;

/** Stand-in for ZXing's com.google.zxing.oned.rss.DataCharacter (PairKey is ZXing's ExpandedPair). */
public class SegmentList extends com.google.zxing.oned.rss.DataCharacter {
    public SegmentList(int value, int checksumPortion) {
        super(value, checksumPortion);
    }
}
