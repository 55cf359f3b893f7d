/*
 * Passes three mutable states and two callbacks on to FlowOps.retryFilterTracks and returns
 * whatever it produces. FlowCombiner holds the same values as untyped function objects and, when
 * invoked, casts them back to the callback shapes before calling combineFlows.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

suspend fun combineFlows(
    first: MutableState<Any?>?,
    second: MutableState<Any?>,
    third: MutableState<Any?>?,
    block: (Any?) -> Int,
    scope: (Any?, Any, Any?) -> Int,
): Any? {
    // The order matters: the three-argument callback goes first, then the one-argument callback,
    // then the states in order.
    return FlowOps.retryFilterTracks(scope, block, first, second, third)
}

/** The loader PlaylistTask hands to TextUtils2.showItems: [combineFlows] over its states. */
@Suppress("UNCHECKED_CAST")
class FlowCombiner(
    private val scope: Function3<*, *, *, *>,
    private val block: Function1<*, *>,
    private val first: MutableState<Any?>?,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Any? {
    /**
     * Because of erasure, these casts check only that the objects are a Function3 and a Function1,
     * not their parameter or return types.
     */
    override suspend fun invoke(): Any? =
        combineFlows(first, second, third, block as (Any?) -> Int, scope as (Any?, Any, Any?) -> Int)
}
