package F4

import androidx.compose.runtime.MutableState
import app.player.ImageCache
import com.albevel.android.Playlist

/** The playlist menu's "remove cover" item (kind 15): closes the menu and drops the playlist's own cover. */
class n_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val playlist: Playlist, private val expanded: MutableState<Boolean>) : e4.a_2 {
    override fun b(): Any? {
        expanded.value = false
        ImageCache.remove(playlist.urn)
        return Unit
    }
}
