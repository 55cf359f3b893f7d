package e4;

import androidx.compose.runtime.Composer;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the renamed name e4.e_2 (e4.Function2 extends it): invoke
 * is h. A real Composer among the arguments reaches h as the O.o_2 the code casts it to.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** An e4.Function2 written with invoke answers here too. */
    default Object h(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return h(w(p1), w(p2));
    }

    private static Object w(Object p) {
        return p instanceof Composer ? O.o_2.of(p) : p;
    }
}
