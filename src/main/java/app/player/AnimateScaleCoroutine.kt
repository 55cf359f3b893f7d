/*
 * Animates the fly-up value to 1.3 over 450 ms, and wraps that suspend call in a class so it can
 * run as its own coroutine.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateScale(flyup: Animatable<Float, AnimationVector1D>) {
    flyup.animateTo(1.3f, tween(durationMillis = 450))
}

/** The indicator's fly-up animation run as its own coroutine. */
class AnimateScaleCoroutine(private val flyup: Animatable<Float, AnimationVector1D>) {
    suspend fun run() = animateScale(flyup)
}
