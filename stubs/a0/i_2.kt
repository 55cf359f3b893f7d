package a0

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment.Vertical: hands on to the real [alignment]. */
open class i_2(@JvmField val alignment: Alignment.Vertical) : Alignment.Vertical by alignment
