package p0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Stands for androidx.compose.ui.hapticfeedback.HapticFeedback: a = performHapticFeedback (0 = LongPress). */
object a_2 {
    @JvmStatic fun a(feedback: HapticFeedback, type: Int) = feedback.performHapticFeedback(HapticFeedbackType(type))
}
