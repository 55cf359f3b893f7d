package app.player

import androidx.compose.runtime.currentComposer
import com.albevel.android.Playlist

/**
 * The source picker's playlist rows: a row is selected when [selected] is its "playlist:" id;
 * a tap picks that source with the playlist's title, then the picker closes.
 */
class SourcePlaylistRows(playlists: List<*>, selected: String?, onSelect: e4.e_2, onClose: e4.a_2) : W.d_2(
    -632812321,
    itemsContent { index ->
        val playlist = playlists[index] as Playlist
        val key = "playlist:" + playlist.id
        FilterChipUi.ItemRow(selected == key, playlist.title, playlist.user?.username, null, true, {
            onSelect.h(key, playlist.title)
            onClose.b()
        }, currentComposer, 0, 0)
    },
    false,
)
