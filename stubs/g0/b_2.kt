package g0

import androidx.compose.ui.geometry.Offset

/** Stands for androidx.compose.ui.geometry.Offset boxed: a = packed value of the real [offset]. */
class b_2(offset: Any) {
    @JvmField val a: Long = (offset as Offset).packedValue
}
