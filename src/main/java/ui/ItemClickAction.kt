package ui

import androidx.compose.runtime.MutableState
import app.player.ArtistTracks
import app.player.PlaylistView
import com.albevel.android.Artist
import com.albevel.android.LocalPlaylist
import com.albevel.android.Playlist

/**
 * A library row's click: opens the item on the profile page by setting [selection]. Kind 1 an
 * artist's tracks, 2 one of the user's own playlists, 3 a saved playlist of someone else.
 */
class ItemClickAction(private val kind: Int, private val item: Any, private val selection: MutableState<Any?>) : e4.a_2 {
    override fun b(): Any {
        selection.value = when (kind) {
            1 -> (item as Artist).let { ArtistTracks(it.urn, it.name, it.imageUrl) }
            2 -> (item as LocalPlaylist).let { PlaylistView(it.remoteUrn ?: it.id, it.title, true) }
            else -> (item as Playlist).let { PlaylistView(it.urn, it.title, false) }
        }
        return Unit
    }
}
