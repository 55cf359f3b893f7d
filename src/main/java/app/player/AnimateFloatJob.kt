package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the indicator animation in the given scope and animates [animated] to zero.
 */
class AnimateFloatJob(
    private val animated: Animatable<Float, AnimationVector1D>,
    private val indicator: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run(scope: CoroutineScope) {
        // The indicator animation is launched, not awaited, so it runs alongside the fade below.
        scope.launch {
            AnimateScaleCoroutine(indicator).run()
        }
        // Waits 200 ms, then runs for 600 ms.
        animated.animateTo(0f, tween(600, delayMillis = 200))
    }
}
