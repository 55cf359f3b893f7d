package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function3 under the name e4.Function3: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; e4.f_2 extends it.
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
