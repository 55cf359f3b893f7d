package t0

import androidx.compose.ui.input.pointer.PointerInputScope

/** Stands for androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl: G = packed size of the real [scope]. */
class H_2(scope: Any) {
    @JvmField val G: Long = (scope as PointerInputScope).size.packedValue
}
