package A

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

/** A staggered-grid item's span lambda (kind 0): the span given with the item. */
class f_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val span: StaggeredGridItemSpan) : e4.c_2 {
    override fun a(p1: Any?): Any? = span
}
