package app.player

import android.content.Context
import com.albevel.android.LocalPlaylist
import com.albevel.android.Track

/** The local playlists a track can be added to (kind 2): a tap adds it, as [PlaylistAction] kind 2 does, then [onDone] runs. */
class TrackRowLambda(playlists: List<*>, track: Track, context: Context, onDone: e4.a_2, @Suppress("UNUSED_PARAMETER") kind: Int) : W.d_2(
    -632812321,
    itemsContent { index ->
        val playlist = playlists[index] as LocalPlaylist
        ItemRow(playlist.name, null, null, { PlaylistAction(playlist, track, context, onDone, 2).invoke() }, showArtwork = false)
    },
    false,
)
