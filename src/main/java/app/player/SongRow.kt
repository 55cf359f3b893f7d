/*
 * Each indexed item is cast to Track and drawn as a row inside a box that sends a tap to onClick
 * and a long press to onLongClick.
 */
package app.player

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import com.albevel.android.R
import com.albevel.android.Track

/** A song row: a tap and a long press hand the song on; [selectable] rows show their menu. */
@OptIn(ExperimentalFoundationApi::class)
class SongRow(
    songs: List<*>,
    selectable: Boolean,
    onClick: Function1<Any?, Any?>,
    onMenu: Function3<Any?, Any?, Any?, Any?>,
    onLongClick: Function1<Any?, Any?>,
) : W.d_2(
    -632812321,
    itemsContent { index ->
        val song = songs[index] as Track
        Box(Modifier.combinedClickable(onClick = { onClick.invoke(song) }, onLongClick = { onLongClick.invoke(song) })) {
            // The row itself gets no click handler; taps reach the song only through the box's
            // combinedClickable.
            ItemRow(song.title, song.artistName(), song.artworkUrl, null, trailing = if (selectable) ({
                // The menu callback receives the song, its index in the list and null.
                IconButton(onClick = { onMenu.invoke(song, index, null) }) { DrawableIcon(R.drawable.ic_edit) }
            }) else null)
        }
    },
    false,
)
