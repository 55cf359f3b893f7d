package e4;

/** Stand-in for kotlin.jvm.functions.Function1 under the renamed name e4.c_2 (e4.Function1 extends it): invoke is a. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    /** An e4.Function1 written with invoke answers here too. */
    default Object a(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
