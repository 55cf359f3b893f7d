package m4;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Stand-in for kotlin.sequences.GeneratorSequence under the renamed name m4.g_2: hands on to the real sequence. */
public final class g_2 implements Sequence {
    private final Sequence real;

    g_2(Sequence real) {
        this.real = real;
    }

    @Override public Iterator iterator() { return real.iterator(); }
}
