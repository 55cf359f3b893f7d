package A0

import androidx.compose.runtime.DisposableEffectResult

/** The search screen's DisposableEffect result (kind 4): takes the controller listener off again. */
class f0_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val controller: G2.z_2, private val listener: z1.V_2) : DisposableEffectResult {
    override fun dispose() {
        controller.removeListener(z1.V_2.Adapter(listener))
    }
}
