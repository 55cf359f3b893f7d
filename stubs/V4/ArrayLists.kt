package V4

import androidx.compose.ui.graphics.Brush

/** Stands for androidx.compose.ui.graphics.Brush.Companion: asList = horizontalGradient(colorStops); the stops are read as in V4.k_2. */
object ArrayLists {
    @JvmStatic fun asList(stops: Array<out R3.i_2>): Brush = Brush.horizontalGradient(*k_2.stops(stops))
}
