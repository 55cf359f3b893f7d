package S3;

/** Stand-in for kotlin.collections.IndexedValue under the renamed name S3.y_2: a is the index, b the value. */
public final class y_2 {
    public final int a;
    public final Object b;

    public y_2(int index, Object value) {
        this.a = index;
        this.b = value;
    }
}
