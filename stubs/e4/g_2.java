package e4;

import androidx.compose.runtime.Composer;

/** Stand-in for kotlin.jvm.functions.Function4 under the renamed name e4.g_2 (e4.Function4 extends it): invoke is e; a real Composer argument reaches it as O.o_2. */
public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    /** An e4.Function4 written with invoke answers here too. */
    default Object e(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return e(w(p1), w(p2), w(p3), w(p4));
    }

    private static Object w(Object p) {
        return p instanceof Composer ? O.o_2.of(p) : p;
    }
}
