package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.res.stringResource
import com.albevel.android.ApiClient
import com.albevel.android.Artist
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/** The library's banners and search screen. */
object ScreenComponents {
    /** The keyboard of the search field. */
    @JvmField val defaults = KeyboardOptions(imeAction = ImeAction.Search)

    /** A coloured banner with an icon and a message; tappable when [clickable]. */
    @JvmStatic @Composable fun StatusBanner(
        icon: Int,
        message: String,
        background: Long,
        foreground: Long,
        clickable: Boolean = false,
        onClick: (() -> Any?)? = null,
    ) {
        val fg = colorOf(foreground)
        Row(
            Modifier.fillMaxWidth().padding(vertical = 4.dp).background(colorOf(background), RoundedCornerShape(10.dp))
                .clickable(enabled = clickable && onClick != null) { onClick?.invoke() }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon), contentDescription = null, tint = fg)
            Spacer(Modifier.width(10.dp))
            Text(message, color = fg)
        }
    }

    /**
     * The search mode: a field whose submitted text (or pasted link, through [LinkResolver]) is
     * searched, the result filters; before a search the discovery tiles ([DiscoveryTiles], a tapped
     * tile played through [onPlay]), after it the results of the one picked: tracks (a tap plays them
     * from it ([onTrack]), a row's menu opens the track sheet), artists (a tap shows the artist's
     * results through [setQuery]), playlists and albums (PlaylistListBuilder; a tap opens one).
     */
    @JvmStatic @Composable fun SearchScreen(
        onPlay: Function2<Any?, Any?, Any?>,
        onTrack: Function2<Any?, Any?, Any?>,
        setQuery: (Any?) -> Any?,
        openPlaylist: (Any?) -> Any?,
    ) {
        var text by remember { mutableStateOf(PagedState.query.value) }
        val scope = rememberCoroutineScope()
        val filter = SearchState.filter.value
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                text, { text = it }, Modifier.fillMaxWidth().padding(8.dp), singleLine = true,
                keyboardOptions = defaults,
                keyboardActions = KeyboardActions(onSearch = { if (text.isNotBlank()) scope.launch { search(text.trim()) } }),
            )
            Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((f, label) in listOf(SearchFilter.Tracks to R.string.library_tracks, SearchFilter.Artists to R.string.stats_artists,
                    SearchFilter.Playlists to R.string.library_playlists, SearchFilter.Albums to R.string.artist_albums)) {
                    FilterChip(filter == f, { SearchState.setFilter(f) }, { Text(stringResource(label)) })
                }
            }
            if (!SearchState.searched.value) return@Column DiscoveryTiles(onPlay)
            val tracks = SearchState.trackResults.value
            val playlists = SearchState.playlistResults.value.filter { it.isAlbum() == (filter == SearchFilter.Albums) }
            if (filter == SearchFilter.Tracks) {
                LazyColumn {
                    val list = y.f_2(this)
                    if (tracks.isEmpty()) y.f_2.l(list, ComposableSingletons3.emptyHiddenItem)
                    list.m(tracks.size, null, { _: Any? -> null }, TrackRowsContent(tracks, e4.Function2 { all, track -> onTrack(all, track) }, SearchState.trackResults, 0))
                }
                return@Column
            }
            val results = if (filter == SearchFilter.Artists) PlaylistListBuilder(ArrayList(SearchState.artistResults.value), true, e4.Function1 { setQuery((it as Artist).name) }, 1)
            else PlaylistListBuilder(ArrayList(playlists), true, e4.Function1 { openPlaylist(it) }, 0)
            @Suppress("UNCHECKED_CAST")
            LazyColumn(content = results as LazyListScope.() -> Unit)
        }
    }

    /**
     * The discovery tiles (AppState, TilePageLoader pages by genre) as a staggered grid (TrackListAction
     * kind 2): a tapped tile plays with the tiles as the queue (TrackListener kind 2); the spinner at
     * the end loads the next page (StartupTask 12) every few seconds while it shows.
     */
    @Composable private fun DiscoveryTiles(onPlay: Function2<Any?, Any?, Any?>) {
        LaunchedEffect(Unit) { if (AppState.getItems().isEmpty()) AppState.refresh(0) }
        val loadMore = remember { StartupTask(12) }
        val more = rememberUpdatedState<(() -> Any?)?>(loadMore)
        @Suppress("UNCHECKED_CAST")
        val grid = TrackListAction(AppState.getItems(), loadMore, TrackListener(e4.Function2 { list, track -> onPlay(list, track) }, 2), more as MutableState<*>, 2)
        LazyVerticalStaggeredGrid(StaggeredGridCells.Adaptive(160.dp), content = grid as LazyStaggeredGridScope.() -> Unit)
    }

    /** A search: a pasted link resolves to its track, artist or playlist; other text searches tracks, artists and playlists. */
    private suspend fun search(text: String) {
        PagedState.setQuery(text)
        if ("soundcloud.com/" in text) {
            // An earlier search's results go first, as the library's search does.
            SearchState.trackResults.value = emptyList()
            SearchState.artistResults.value = emptyList()
            SearchState.playlistResults.value = emptyList()
            return LinkResolver(text).resolve()
        }
        SearchState.trackResults.value = runCatching { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { runHalf<List<com.albevel.android.Track>>(FetchTracksJob(text, null)) } }.getOrDefault(emptyList()).filterNot(FlowOps::isHidden)
        SearchState.artistResults.value = runCatching { ApiClient.searchUsers(text, 0, 20).items }.getOrDefault(emptyList())
        SearchState.playlistResults.value = runCatching { ApiClient.searchPlaylists(text, 0, 20).items }.getOrDefault(emptyList())
        SearchState.setSearched(true)
    }
}
