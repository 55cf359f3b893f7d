package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TickLoop(private val source: MutableState<(() -> Unit)?>) : suspend (CoroutineScope) -> Unit {
  constructor(source: MutableState<(() -> Unit)?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

  override suspend fun invoke(scope: CoroutineScope) = run()

  /**
   * Reads source each tick, so a replaced callback runs from the next tick, and a null one is
   * skipped; the loop never ends.
   */
  suspend fun run() {
    while (true) {
      source.value?.invoke()
      delay(4000)
    }
  }
}
