package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Puts each text a flow emits into [text]; [a] (emit) keeps its state in the frame FlowCollectContinuation. */
class TextCollector(private val text: MutableState<String?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) { a(value) }

    suspend fun a(key: String?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is FlowCollectContinuation && c.label < 0) {
            c.label = c.label and Int.MAX_VALUE
            R3.ResultKt.throwOnFailure(c.result); c.result
        } else (suspend { text.value = key }).startCoroutineUninterceptedOrReturn(FlowCollectContinuation(this, c))
    }
}
