package e4;

/** Stand-in for kotlin.jvm.functions.Function0 under the renamed name e4.a_2 (e4.Function0 extends it): invoke is b. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    /** An e4.Function0 written with invoke answers here too. */
    default Object b() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return b();
    }
}
