package app.player

import androidx.compose.runtime.mutableLongStateOf

/** Stage of an import job ([PlaybackStatus.state]); the companion holds the player's position and duration in ms. */
enum class PlaybackState {
    Saving, Done, Failed;

    companion object {
        @JvmField val position = mutableLongStateOf(0L)
        @JvmField val duration = mutableLongStateOf(0L)
    }
}
