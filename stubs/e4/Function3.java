package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function3 under the name e4.Function3: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; as an e4.f_2, it passes the casts to that name.
 */
public interface Function3 extends f_2 {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
