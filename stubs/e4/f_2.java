package e4;

import androidx.compose.runtime.Composer;

/** Stand-in for kotlin.jvm.functions.Function3 under the renamed name e4.f_2 (e4.Function3 extends it): invoke is g; a real Composer argument reaches it as O.o_2. */
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /** An e4.Function3 written with invoke answers here too. */
    default Object g(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return g(w(p1), w(p2), w(p3));
    }

    private static Object w(Object p) {
        return p instanceof Composer ? O.o_2.of(p) : p;
    }
}
