package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the name e4.Function2: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; e4.e_2 extends it.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
