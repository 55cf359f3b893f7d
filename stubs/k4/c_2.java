package k4;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for kotlin.ranges.IntProgressionIterator under the renamed name k4.c_2: k is hasNext, a nextInt. */
public final class c_2 implements Iterator<Integer> {
    private final int last;
    private final int step;
    public boolean k;
    private int next;

    public c_2(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.k = step > 0 ? first <= last : first >= last;
        this.next = k ? first : last;
    }

    public int a() {
        int value = next;
        if (value == last) {
            if (!k) throw new NoSuchElementException();
            k = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override public boolean hasNext() { return k; }

    @Override public Integer next() { return a(); }
}
