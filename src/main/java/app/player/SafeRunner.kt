/*
 * Refreshes the chart repository, ignoring any error the refresh throws.
 */
package app.player

import kotlinx.coroutines.CoroutineScope

object SafeRunner {
  suspend fun run() {
    try { ChartRepository.refresh() } catch (_: Throwable) {}
  }
}
