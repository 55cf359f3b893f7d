package c4;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in for R8's group of sequence wrappers under the name c4.h: kind 2 is takeWhile, kind 3 map. */
public final class h implements Sequence {
    private final Sequence real;

    public h(int kind, Function1 function, Sequence sequence) {
        this.real = kind == 2 ? SequencesKt.takeWhile(sequence, function) : SequencesKt.map(sequence, function);
    }

    @Override public Iterator iterator() { return real.iterator(); }
}
