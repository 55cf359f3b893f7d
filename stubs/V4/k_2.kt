package V4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Stands for androidx.compose.ui.graphics.Brush.Companion: v = verticalGradient(colorStops); each stop pairs a Float with a boxed Color. */
object k_2 {
    @JvmStatic fun v(stops: Array<out R3.i_2>): Brush = Brush.verticalGradient(*stops(stops))

    internal fun stops(stops: Array<out R3.i_2>) = Array(stops.size) { i ->
        val second = stops[i].j
        (stops[i].i as Float) to (second as? Color ?: Color((second as h0.Color).value.toULong()))
    }
}
