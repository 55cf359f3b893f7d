package a0

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.Modifier.Companion: [a] is the empty Modifier itself. */
object o_2 {
    @JvmField val a: Modifier = Modifier
}
