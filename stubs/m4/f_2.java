package m4;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Stand-in for kotlin.sequences.TransformingSequence under the renamed name m4.f_2: hands on to the real sequence. */
public final class f_2 implements Sequence {
    private final Sequence real;

    f_2(Sequence real) {
        this.real = real;
    }

    @Override public Iterator iterator() { return real.iterator(); }
}
