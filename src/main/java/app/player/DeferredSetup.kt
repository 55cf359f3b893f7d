/*
 * Forwards each value of a snapshot flow over SetupSnapshot(22) to the owner's onDeferredSetup,
 * suspending for as long as the collection runs.
 */
package app.player

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeferredSetup(private val owner: QueuePlaybackListener) : suspend (CoroutineScope) -> Unit {
  /**
   * The completion argument is ignored.
   */
  constructor(owner: QueuePlaybackListener, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

  override suspend fun invoke(scope: CoroutineScope) = run()

  suspend fun run() {
    val flow = snapshotFlow(SetupSnapshot(22))
    flow.collect { owner.onDeferredSetup(it) }
  }
}
