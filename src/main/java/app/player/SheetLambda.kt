package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.albevel.android.R
import com.albevel.android.Track

/**
 * The library's bottom bar: the track the player is on (a tap opens the player panel) over the
 * switch between the library, Search and Wave (each clears the query, the open playlist and the
 * routes). It also hosts the track sheet (TrackSheetContent kind 1) while a track's menu is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetLambda(
    store: G2.z_2?,
    panelShown: MutableState<*>,
    mode: MutableState<*>,
    query: MutableState<*>,
    playlist: MutableState<*>,
    routes: MutableState<*>,
) : W.d_2(
    452838685,
    content {
        @Suppress("UNCHECKED_CAST")
        fun <T> MutableState<*>.set(value: T) { (this as MutableState<T>).value = value }
        Column {
            if (store != null) {
                DisposableEffect(store) { TrackActionLambda(store, 0).a(this) as DisposableEffectResult }
                readOnEvents(store)
                val id = NowPlaying.mediaId.value
                val item = store.a()
                if (id != null && item != null) {
                    val meta = item.real.mediaMetadata
                    ItemRow(meta.title?.toString() ?: "", meta.artist?.toString(), meta.artworkUri?.toString(), { panelShown.set(true) })
                }
            }
            NavigationBar {
                for ((target, label, icon) in listOf(
                    Triple(null, R.string.nav_library, R.drawable.ic_library_music),
                    Triple(BrowseMode.Search, R.string.nav_search, R.drawable.ic_audiotrack),
                    Triple(BrowseMode.Wave, R.string.nav_wave, R.drawable.ic_radio),
                )) {
                    NavigationBarItem(
                        selected = mode.value == target,
                        onClick = {
                            mode.set(target)
                            query.set(null)
                            playlist.set(null)
                            routes.set(emptyList<String>())
                        },
                        icon = { DrawableIcon(icon) },
                        label = { Text(stringResource(label)) },
                    )
                }
            }
        }
        val track = TrackMenu.picked.value
        if (track != null) {
            val close = { TrackMenu.picked.value = null }
            ModalBottomSheet(onDismissRequest = close) {
                TrackSheetContent(close, TrackMenu.play, store, track, LocalContext.current, null, TrackMenu.addToPlaylist, TrackMenu.blockedArtists)
                    .invoke(O.o_2.of(currentComposer), 0)
            }
            @Suppress("UNCHECKED_CAST")
            if (TrackMenu.addToPlaylist.value) AddToPlaylistDialog(track, TrackMenu.addToPlaylist as MutableState<Any?>)
            @Suppress("UNCHECKED_CAST")
            if (TrackMenu.blockedArtists.value) BlockedArtistsDialog(TrackMenu.blockedArtists as MutableState<Any?>)
        }
    },
    false,
)

/**
 * The track whose menu (the track sheet) is open, what its Play item runs (the list it is shown in
 * played from it), and the sheet's dialogs: add to playlist, blocked artists.
 */
object TrackMenu {
    @JvmField val picked = mutableStateOf<Track?>(null)
    @JvmField var play: () -> Any? = {}
    @JvmField val addToPlaylist = mutableStateOf(false)
    @JvmField val blockedArtists = mutableStateOf(false)

    @JvmStatic fun open(track: Track, play: () -> Any?) {
        this.play = play
        picked.value = track
    }
}
