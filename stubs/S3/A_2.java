package S3;

import java.util.Iterator;

/** Stand-in for kotlin.collections.IndexingIterator under the renamed name S3.A_2: j is the wrapped iterator, next gives S3.y_2. */
public final class A_2 implements Iterator {
    public final Iterator j;
    private int index;

    public A_2(Iterator iterator) {
        this.j = iterator;
    }

    @Override public boolean hasNext() { return j.hasNext(); }

    @Override public Object next() { return new y_2(index++, j.next()); }
}
