package app.player

import androidx.compose.runtime.snapshotFlow

class DeferredSetup(private val owner: QueuePlaybackListener) {
  suspend fun run() {
    val flow = snapshotFlow(SetupSnapshot(22))
    // Never returns on its own; each new snapshot value goes to the owner.
    flow.collect { owner.onDeferredSetup(it) }
  }
}
