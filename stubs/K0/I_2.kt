package K0

import androidx.compose.ui.text.TextLayoutResult

/** Stands for androidx.compose.ui.text.TextLayoutResult: d = hasVisualOverflow of the real [result]. */
class I_2(@JvmField val result: TextLayoutResult) {
    fun d(): Boolean = result.hasVisualOverflow
}
