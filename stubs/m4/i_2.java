package m4;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in for kotlin.sequences.SequencesKt under the renamed name m4.i_2: S generateSequence, U map, W toList. */
public final class i_2 {
    public static g_2 S(Object seed, Function1 nextFunction) {
        return new g_2(SequencesKt.generateSequence(seed, nextFunction));
    }

    public static f_2 U(Sequence sequence, Function1 transform) {
        return new f_2(SequencesKt.map(sequence, transform));
    }

    public static List W(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
