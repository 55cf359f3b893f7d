/*
 * Animates a value to 1 over 600 ms, delayed 70 ms per index, so index 3 starts at 210 ms.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun ScrollAnimation(anim: Animatable<Float, AnimationVector1D>, index: Int) {
    val delay = index * 70
    anim.animateTo(1f, tween(durationMillis = 600, delayMillis = delay))
}
