package app.items

/** The album list's key lambda (R8 group): an item index → the key of that item. */
class ItemLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val key: Function1<Any?, Any?>, private val items: List<*>) : e4.c_2 {
    override fun a(p1: Any?): Any? = key.invoke(items[(p1 as Number).toInt()])
}
