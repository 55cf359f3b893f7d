/*
 * Implements the suspend function type taking a CoroutineScope, so an instance can be passed where
 * such a lambda is expected; invoke ignores the scope and delegates to run.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Calls [onDone] when the value is above 260; otherwise animates the value back to 0.
 */
class AnimateUntilThresholdJob(
    private val animatedValue: Animatable<Float, AnimationVector1D>,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps a callback of any return type so its result is dropped; the continuation argument is
     * ignored.
     */
    constructor(animatedValue: Animatable<Float, AnimationVector1D>, onDone: () -> Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(animatedValue, { onDone() })

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The comparison is strict, so exactly 260 animates back to zero.
        if (animatedValue.value > 260f) {
            onDone()
        } else {
            animatedValue.animateTo(0f)
        }
    }
}
