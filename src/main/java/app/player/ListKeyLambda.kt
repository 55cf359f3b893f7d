/*
 * Hands the argument, key function and items to keyOf.
 */
package app.player

class ListKeyLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val key: Function1<Any?, Any?>, private val items: List<*>) : e4.c_2 {
    override fun a(p1: Any?): Any? = keyOf(key, items, p1)
}
