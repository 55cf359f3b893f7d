package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the name e4.Function0: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; as an e4.a_2, it passes the casts to that name.
 */
public interface Function0 extends a_2 {
    @Override
    Object invoke();
}
