package app.player

import androidx.compose.runtime.mutableIntStateOf

/** The service player's playback state (1 idle, 2 buffering, 3 ready, 4 ended) for the UI. */
object PlayerStateHolder {
    @JvmField val playbackState = mutableIntStateOf(1)

    @JvmStatic fun setPlaybackState(state: Int) {
        playbackState.intValue = state
    }
}
