package A0

/** The app's lazy-list key lambda (R8 group, kinds 25 and 26): an item index → the key of that item. */
class g0_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val key: Function1<Any?, Any?>, private val items: List<*>) : e4.c_2 {
    override fun a(p1: Any?): Any? = key.invoke(items[(p1 as Number).toInt()])
}
