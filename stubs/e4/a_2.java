package e4;

/** Stand-in for kotlin.jvm.functions.Function0 under the renamed name e4.a_2 (an e4.Function0): invoke is b. */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
