/*
 * Builds the rows of a lazy list for three kinds of list from one private constructor. The kind
 * decides how each item is cast and what a tap does. The public constructors decide what first and
 * second hold. Kind 1 keeps an album handler, kind 2 keeps a callback, and the blocked-artist kind
 * keeps a scope and a context. Any kind other than 1 or 2 takes the blocked-artist branch, so
 * those items must be BlockedArtists.
 */
package app.player

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.callbacks.Callback
import app.settings.Settings
import com.albevel.android.BlockedArtist
import com.albevel.android.R
import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 1: a track of an album (a tap hands the list and the track on); kind 2: a track of the
 * picker (a tap hands the track to the callback); kind 3: a blocked artist with its unblock
 * button.
 */
class ItemContentLambda private constructor(kind: Int, items: List<*>, first: Any?, second: Any?) : W.d_2(
    -632812321,
    itemsContent { index ->
        when (kind) {
            1 -> {
                val track = items[index] as Track
                // The album handler gets the whole list along with the tapped track, not just the
                // track.
                ItemRow(track.title, track.artistName(), track.artworkUrl, { (first as e4.e_2).h(items, track) })
            }
            2 -> {
                val track = items[index] as Track
                // Here the tap reads second, which only the Callback constructor fills.
                ItemRow(track.title, track.artistName(), track.artworkUrl, { (second as Callback).onTrack(track) })
            }
            else -> {
                val artist = items[index] as BlockedArtist
                // No subtitle and no row tap: the only action is the trailing unblock, which needs
                // first to be a scope and second a Context.
                ItemRow(artist.name, null, artist.avatarUrl, null, trailing = {
                    TextButton(onClick = {
                        (first as CoroutineScope).launch { BlockedArtistRequest(artist, second as Context).run() }
                    }) { Text(stringResource(R.string.unblock)) }
                })
            }
        }
    },
    false,
) {
    constructor(tracks: List<*>, onTrackClick: e4.e_2, @Suppress("UNUSED_PARAMETER") same: List<*>, kind: Int) : this(kind, tracks, onTrackClick, null)
    constructor(tracks: List<*>, @Suppress("UNUSED_PARAMETER") settings: Settings?, callback: Callback, kind: Int) : this(kind, tracks, null, callback)
    constructor(artists: List<*>, scope: CoroutineScope, context: Context, kind: Int) : this(kind, artists, scope, context)
}
