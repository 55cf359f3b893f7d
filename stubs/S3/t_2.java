package S3;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Stand-in for Iterable.asSequence (R8 group, kind 0) under the renamed name S3.t_2. */
public final class t_2 implements Sequence {
    private final Iterable iterable;

    public t_2(int kind, Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator iterator() {
        return iterable.iterator();
    }
}
