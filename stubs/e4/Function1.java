package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under the name e4.Function1: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; e4.c_2 extends it.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
