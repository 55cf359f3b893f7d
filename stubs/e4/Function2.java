package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the name e4.Function2: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; as an e4.e_2, it passes the casts to that name.
 */
public interface Function2 extends e_2 {
    @Override
    Object invoke(Object p1, Object p2);
}
