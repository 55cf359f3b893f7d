/*
 * Waits three seconds, then triggers the player controller's delayed initialization.
 */
package app.player

import com.albevel.android.PlayerController
import kotlinx.coroutines.delay

object DelayedInit {
  suspend fun run() {
    delay(3000)
    PlayerController.runDelayedInit()
  }
}
