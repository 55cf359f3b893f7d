package app.content

/** The album and playlist lists' content-type lambda (R8 group): the item is looked up and no type is given. */
class ContentTypeLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val items: List<*>) : e4.c_2 {
    override fun a(p1: Any?): Any? {
        items[(p1 as Number).toInt()]
        return null
    }
}
