package W0

import androidx.compose.ui.unit.IntSize

/** Stands for androidx.compose.ui.unit.IntSize boxed: a = packed value of the real [size]. */
class l_2(size: Any) {
    @JvmField val a: Long = (size as IntSize).packedValue
}
