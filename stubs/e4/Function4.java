package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function4 under the name e4.Function4: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; as an e4.g_2, it passes the casts to that name.
 */
public interface Function4 extends g_2 {
    @Override
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
