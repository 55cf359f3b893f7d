package app.player

/** Iterator factory over [items] (withIndex of the order operation's ids). */
class IteratorLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val items: List<*>) : e4.a_2 {
    override fun b(): Any? = items.iterator()
}
