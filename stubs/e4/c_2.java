package e4;

/** Stand-in for kotlin.jvm.functions.Function1 under the renamed name e4.c_2 (an e4.Function1): invoke is a. */
public interface c_2 extends Function1 {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
