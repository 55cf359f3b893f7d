package app.player

import com.albevel.android.Track

/** The songs of the song list: the song playing ([query] is its urn) stands out; a tap hands the song on. */
class SongItemContent(songs: List<*>, action: e4.c_2, @Suppress("UNUSED_PARAMETER") extra: e4.a_2?, query: String?) : W.d_2(
    2046235140,
    itemsContent { index ->
        val song = songs[index] as Track
        ItemRow(song.title, song.artistName(), song.artworkUrl, { action.a(song) }, highlighted = song.urn == query)
    },
    false,
)
