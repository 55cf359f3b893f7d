package a0

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment.Horizontal: hands on to the real [alignment]. */
class h(@JvmField val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
