package ui

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment.Vertical; the logic is in a0.i_2. */
class VerticalAlignment(alignment: Alignment.Vertical) : a0.i_2(alignment)
