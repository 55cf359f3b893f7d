package e4;

/**
 * Stand-in for kotlin.jvm.functions.Function4 under the name e4.Function4: non-generic, as the code
 * implements it raw beside Kotlin's generic lambda classes; e4.g_2 extends it.
 */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
