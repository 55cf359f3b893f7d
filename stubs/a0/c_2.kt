package a0

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment.Companion; the fields are its alignments. */
object c_2 {
    /**
     * Kotlin's delegation forwards no equals, so these wrappers do not equal the real Alignment
     * values they hold.
     */
    @JvmField val i = j_2(Alignment.TopStart)
    @JvmField val k = j_2(Alignment.TopEnd)
    @JvmField val m = j_2(Alignment.Center)
    @JvmField val r = i_2(Alignment.Top)
    @JvmField val s = i_2(Alignment.CenterVertically)
    @JvmField val u = h(Alignment.Start)
    @JvmField val v = h(Alignment.CenterHorizontally)
    @JvmField val w = h(Alignment.End)
}
