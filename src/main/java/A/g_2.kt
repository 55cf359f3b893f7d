package A

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

/** A staggered-grid single item's content (kind 0): the item content with the item scope, as LazyStaggeredGridScope.item builds it. */
class g_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val content: Function3<Any?, Any?, Any?, Any?>) : e4.g_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        content.invoke(p1 as LazyStaggeredGridItemScope, p3, (p4 as Int) and 14)
        return Unit
    }
}
