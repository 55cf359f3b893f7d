package m4;

import java.util.Iterator;

/** Stand-in for the iterator of kotlin.sequences.TransformingSequence under the renamed name m4.e_2. */
public final class e_2 implements Iterator {
    private final Iterator real;

    public e_2(f_2 sequence) {
        this.real = sequence.iterator();
    }

    @Override public boolean hasNext() { return real.hasNext(); }

    @Override public Object next() { return real.next(); }
}
