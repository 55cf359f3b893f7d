package e4;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the renamed name e4.e_2 (an e4.Function2): invoke
 * is h. A real Composer among the arguments reaches h as the O.o_2 the code casts it to.
 */
public interface e_2 extends Function2 {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(w(p1), w(p2));
    }

    private static Object w(Object p) {
        return p instanceof Composer ? O.o_2.of(p) : p;
    }
}
