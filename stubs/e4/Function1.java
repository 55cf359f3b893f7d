package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under the name e4.Function1: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; as an e4.c_2, it passes the casts to that name.
 */
public interface Function1 extends c_2 {
    @Override
    Object invoke(Object p1);
}
