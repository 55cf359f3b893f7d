package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class TickLoop(private val source: MutableState<(() -> Unit)?>) {
  suspend fun run() {
    while (true) {
      // The state is read on every tick, so a swapped or cleared callback applies from the next
      // tick.
      source.value?.invoke()
      delay(4000)
    }
  }
}
