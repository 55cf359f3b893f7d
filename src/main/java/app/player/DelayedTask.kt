/*
 * Suspends for eight seconds, then refreshes TrackCache; if the coroutine is cancelled during the
 * wait, no refresh happens.
 */
package app.player

import com.albevel.android.TrackCache
import kotlinx.coroutines.delay

class DelayedTask {

    suspend fun run() {
        delay(8000)
        TrackCache.refresh()
    }
}
