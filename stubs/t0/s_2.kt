package t0

import androidx.compose.ui.input.pointer.PointerInputChange

/** Stands for androidx.compose.ui.input.pointer.PointerInputChange: c = packed position of the real [change]. */
class s_2(@JvmField val change: PointerInputChange) {
    @JvmField val c: Long = change.position.packedValue
}
