package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the name e4.Function0: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; e4.a_2 extends it.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
