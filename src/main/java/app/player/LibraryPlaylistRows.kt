package app.player

import com.albevel.android.Playlist

/** The library's playlist rows (kind 0): a tap hands the playlist to [onPlaylist]. */
class LibraryPlaylistRows(playlists: List<*>, onPlaylist: e4.c_2, @Suppress("UNUSED_PARAMETER") kind: Int) : W.d_2(
    -632812321,
    itemsContent { index ->
        val playlist = playlists[index] as Playlist
        ItemRow(playlist.title, playlist.user?.username, playlist.artworkUrl, { onPlaylist.a(playlist) })
    },
    false,
)
