package O0

import androidx.compose.ui.text.font.FontWeight

/** Stands for androidx.compose.ui.text.font.FontWeight.Companion: j Light, l Medium, n Bold. */
object k_2 {
    @JvmField val j: FontWeight = FontWeight.Light
    @JvmField val l: FontWeight = FontWeight.Medium
    @JvmField val n: FontWeight = FontWeight.Bold
}
