package app.player

import androidx.compose.runtime.mutableStateOf

/** The id of the item the player is on, as the UI last saw it. */
object NowPlaying {
    @JvmField val mediaId = mutableStateOf<String?>(null)

    @JvmStatic fun update(id: String) {
        if (mediaId.value != id) mediaId.value = id
    }
}
