package app.player

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

// Polls once a second until the flag is set.
internal suspend fun FlagPoller(flag: AtomicBoolean, scope: MutableState<*>?) {
    // The flag is checked before each wait, so a flag that is already set skips polling.
    while (!flag.get()) {
        delay(1000)
        AlbumScreens.pollWebSignInCookie(flag, scope)
    }
}
