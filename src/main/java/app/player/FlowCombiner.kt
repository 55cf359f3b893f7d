package app.player

import androidx.compose.runtime.MutableState

suspend fun combineFlows(
    first: MutableState<Any?>?,
    second: MutableState<Any?>,
    third: MutableState<Any?>?,
    block: (Any?) -> Int,
    scope: (Any?, Any, Any?) -> Int,
): Any? {
    // Passes scope before block, the reverse of this function's parameter order.
    return FlowOps.retryFilterTracks(scope, block, first, second, third)
}
