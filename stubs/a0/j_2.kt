package a0

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment (BiasAlignment): hands on to the real [alignment]. */
class j_2(@JvmField val alignment: Alignment) : Alignment by alignment
