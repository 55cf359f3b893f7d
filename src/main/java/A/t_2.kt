package A

/** A staggered-grid item's content-type lambda (kind 1): the type given with the item. */
class t_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val type: Any?) : e4.c_2 {
    override fun a(p1: Any?): Any? = type
}
