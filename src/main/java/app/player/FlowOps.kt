package app.player

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevel.android.ApiClient
import com.albevel.android.ArtistSocial
import com.albevel.android.BlockListApi
import com.albevel.android.Playlist
import com.albevel.android.Track
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException

/** The library's screens and the track and list rules they share. */
object FlowOps {
    @JvmStatic fun isSoundCloudUri(urn: String?): Boolean = app.player.isSoundCloudUri(urn)
    @JvmStatic fun isCachedRecently(urn: String): Boolean = AlbumScreens.isCachedRecently(urn)
    @JvmStatic fun formatCount(count: Long): String = AlbumScreens.formatCount(count)
    @JvmStatic fun formatCount(count: Int): String = AlbumScreens.formatCount(count.toLong())
    @JvmStatic fun clearUserData(context: Context, controller: G2.z_2?) = AlbumScreens.clearUserData(context, controller)

    /** The last run of digits in an urn or link ("soundcloud:users:42" gives "42"), or null. */
    @JvmStatic fun parseDigits(text: String?): String? = text?.let { Regex("\\d+").findAll(it).lastOrNull()?.value }

    @JvmStatic fun isBlockedTrack(track: Track): Boolean = BlockListApi.getBlockedArtists(track).isNotEmpty()
    /** A blocked artist's track is hidden unless the user lets blocked artists play. */
    @JvmStatic fun isHidden(track: Track): Boolean = isBlockedTrack(track) && !AppStorage.showBlockedArtists
    /** Listens are reported for catalogue tracks only. */
    @JvmStatic fun isReportable(urn: String?): Boolean = isSoundCloudUri(urn)
    /** Only catalogue tracks have an id the server can order. */
    @JvmStatic fun isValidTrackId(id: String?): Boolean = isSoundCloudUri(id)

    @JvmStatic fun writeBoolState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    @JvmStatic fun setBoolState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** See [AlbumScreens.refreshTracks]; [SyncContinuation] is its frame. */
    @JvmStatic suspend fun refreshTracks(
        latestRequest: AtomicInteger?,
        fetcher: (suspend (Int, Boolean) -> Pair<List<Track>, Boolean>)?,
        pending: MutableState<Boolean>?,
        currentPage: MutableState<Int>?,
        tracks: MutableState<List<Track>>?,
        hasMore: MutableState<Boolean>?,
        error: MutableState<String?>?,
        requestId: Int,
    ): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is SyncContinuation && c.label and Int.MIN_VALUE != 0) {
            c.label = c.label and Int.MAX_VALUE
            R3.a_2.e(c.result)
            c.result
        } else {
            inFrame(SyncContinuation(c)) {
                pending!!.value = true
                try {
                    val (list, more) = fetcher!!(0, true)
                    if (requestId == latestRequest!!.get()) {
                        tracks!!.value = list
                        currentPage!!.value = 0
                        hasMore!!.value = more
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (requestId == latestRequest!!.get() && tracks!!.value.isEmpty()) error!!.value = e.message
                } finally {
                    pending.value = false
                }
                kotlin.Unit
            }
        }
    }

    /**
     * Runs [block] (a suspend (item, index)) over the items of [list] that [filter] keeps, with
     * [busy] set meanwhile and [done] counting them; a failing item is skipped. [ResumableTask] is
     * its frame.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun retryFilterTracks(
        block: Any?,
        filter: Any?,
        list: MutableState<Any?>?,
        busy: MutableState<Any?>?,
        done: MutableState<Any?>?,
    ): Any? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is ResumableTask && c.label and Int.MIN_VALUE != 0) {
            c.label = c.label and Int.MAX_VALUE
            R3.a_2.e(c.result)
            c.result
        } else {
            inFrame(ResumableTask(c)) {
                val items = (list?.value as? List<Any?>).orEmpty().filter { call(filter, it) != false }
                busy?.value = true
                try {
                    for ((index, item) in items.withIndex()) {
                        try {
                            (block as suspend (Any?, Any?) -> Any?)(item, index)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (_: Exception) {
                        }
                        done?.value = index + 1
                    }
                } finally {
                    busy?.value = false
                }
                items.size
            }
        }
    }

    private fun inFrame(frame: Continuation<Any?>, body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(frame)

    // ---- composables ----

    @JvmStatic @Composable fun SectionTitle(text: String) = AlbumScreens.SectionTitle(text)

    /** A stat: value over label, with the change against the previous range. */
    @JvmStatic @Composable fun showStatRow(value: String, label: String, delta: String?, modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.Center) { AlbumScreens.StatColumn(value, label, delta) }
    }

    @JvmStatic @Composable fun showLabelOrPlaceholder(url: Any?, size: Float, corner: Float = 6f) =
        AlbumScreens.showLabelOrPlaceholder(url, size, corner)

    @JvmStatic @Composable fun PlaylistCover(playlist: Playlist, size: Float, corner: Float = 6f) =
        AlbumScreens.PlaylistCover(playlist, size, corner)

    @JvmStatic @Composable fun ImageCropDialog(
        uri: Uri,
        onDismiss: () -> Any?,
        aspectRatio: Float? = null,
        onCropped: ((Any?) -> Any?)? = null,
        onResult: (Any?) -> Any?,
    ) = AlbumScreens.ImageCropDialog(uri, onDismiss, aspectRatio, onCropped, onResult)

    /** A track row with an optional trailing slot, a menu button and a divider unless it is the last. */
    @JvmStatic @Composable fun TrackRow(
        track: Track,
        onClick: () -> Any?,
        isLast: Boolean = false,
        trailing: Function2<Any?, Any?, Any?>? = null,
        onMore: (() -> Any?)? = null,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { AlbumScreens.TrackRow(track, onClick) }
            if (onMore != null) {
                IconButton(onClick = { onMore() }) { Text("\u22EE") }
            }
            Show(trailing)
        }
        if (!isLast) HorizontalDivider()
    }

    /** "label  value" with an optional trailing note. */
    @JvmStatic @Composable fun showDetailRow(
        label: String,
        value: String,
        note: String? = null,
        isLast: Boolean = false,
        modifier: Modifier = Modifier,
    ) {
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(if (note != null) "$value $note" else value)
        }
        if (!isLast) HorizontalDivider()
    }

    /** Title, artist and album lines of a track, tappable. */
    @JvmStatic @Composable fun TrackInfoRow(title: String, artist: String, album: String, onClick: () -> Any?) {
        Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(artist, color = MaterialTheme.colorScheme.onSurfaceVariant)
            if (album.isNotEmpty()) Text(album, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** A small artist or album line under the player artwork. */
    @JvmStatic @Composable fun MetadataLabel(text: String, tint: Long) {
        Text(text, color = colorOf(tint), style = MaterialTheme.typography.bodyMedium, maxLines = 1)
    }

    /** A dimmed line: [key] with the duration as m:ss. */
    @JvmStatic @Composable fun DimmedLabel(key: String, durationMs: Long) {
        Text("$key ${StatsFormat.clock(durationMs)}", color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall)
    }

    /** The "explicit" mark. */
    @JvmStatic fun ExplicitBadge(changed: Int, composer: Composer) = composer.draw(changed) {
        Text(
            "E", style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(3.dp)).padding(horizontal = 4.dp),
        )
    }

    /** The star of a premium account, and its small form. */
    @JvmStatic fun showStarBadge(changed: Int, composer: Composer) = composer.draw(changed) {
        if (NetworkUtils.isPremium()) Text("\u2605", color = MaterialTheme.colorScheme.primary)
    }

    @JvmStatic fun showStarBadgeSmall(changed: Int, composer: Composer) = composer.draw(changed) {
        if (NetworkUtils.isPremium()) Text("\u2605", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
    }

    /** A full-width spinner while a list loads. */
    @JvmStatic fun showPlaceholder(changed: Int, composer: Composer) = composer.draw(changed) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    @JvmStatic fun showProgressBar(changed: Int, composer: Composer) = composer.draw(changed) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }

    /** The custom background picture, else the app's placeholder artwork. */
    @JvmStatic fun showCoverArt(changed: Int, composer: Composer) = composer.draw(changed) {
        AlbumScreens.showLabelOrPlaceholder(AppStorage.getBackgroundUri(), 96f)
    }

    /** A colour swatch button naming a colour; [selected] marks the current one. */
    @JvmStatic fun colorButton(changed: Int, composer: Composer, onClick: Any?, name: String, selected: Boolean) =
        composer.draw(changed) {
            TextButton(onClick = { call(onClick) }) { Text(if (selected) "\u2713 $name" else name) }
        }

    /** Equaliser bars of the playing row, in [color], still while paused. */
    @JvmStatic @Composable fun drawEqualizer(playing: Boolean, color: Long) {
        val tint = colorOf(color).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.primary
        Canvas(Modifier.size(16.dp)) {
            val w = size.width / 5
            val heights = if (playing) listOf(0.5f, 1f, 0.7f) else listOf(0.3f, 0.3f, 0.3f)
            heights.forEachIndexed { i, h ->
                drawRect(tint, Offset(w * (2 * i), size.height * (1 - h)), Size(w, size.height * h))
            }
        }
    }

    /** The waveform of the playing track: bars up to the position in colour; a tap seeks. */
    @JvmStatic @Composable fun QueueSection(bars: List<*>, durationMs: Long, active: Boolean, color: Long, onSeek: (Any?) -> Any?) {
        val tint = colorOf(color).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.onSurface
        Canvas(
            Modifier.fillMaxWidth().height(48.dp).pointerInput(durationMs) {
                detectTapGestures { onSeek((it.x / size.width).coerceIn(0f, 1f)) }
            },
        ) {
            if (bars.isEmpty()) return@Canvas
            val w = size.width / bars.size
            bars.forEachIndexed { i, v ->
                val h = ((v as? Number)?.toFloat() ?: 0f).coerceIn(0.05f, 1f) * size.height
                drawRect(if (active) tint else tint.copy(alpha = 0.5f), Offset(i * w, size.height - h), Size(w * 0.7f, h))
            }
        }
    }

    /** Position over duration with the waveform; [onSeek] gets the tapped fraction. */
    @JvmStatic @Composable fun PlaybackProgress(bars: List<*>, positionMs: Long, playing: Boolean, durationMs: Long, onSeek: (Any?) -> Any?) {
        Column {
            QueueSection(bars, durationMs, playing, 0L, onSeek)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(StatsFormat.clock(positionMs), style = MaterialTheme.typography.labelSmall)
                Text(StatsFormat.clock(durationMs), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** Calls [onLoadMore] when the list is scrolled to within [threshold] items of its end. */
    @JvmStatic @Composable fun ObserveSettings(state: LazyListState, enabled: Boolean, loading: Boolean, threshold: Int, onLoadMore: () -> Any?) {
        LaunchedEffect(state, enabled, loading) {
            if (!enabled || loading) return@LaunchedEffect
            snapshotFlow {
                val info = state.layoutInfo
                (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 1 - threshold
            }.collect { if (it) onLoadMore() }
        }
    }

    /** The artist's social and shop links as tappable lines. */
    @JvmStatic @Composable fun ArtistSocialLinks(links: List<ArtistSocial>) {
        val context = LocalContext.current
        Column {
            for (link in links) {
                TextButton(onClick = { PlaybackActionsKt.openUrl(context, link.url) }) {
                    Text(link.network.ifEmpty { link.url.substringAfter("://").substringBefore('/') })
                }
            }
        }
    }

    /** A list of strings as rows; a row click hands its item to [onItemClick]. */
    @JvmStatic fun ListSection(changed: Int, composer: Composer, onDismiss: Any?, onItemClick: Any?, items: List<*>) =
        composer.draw(changed) {
            Column {
                for (item in items) {
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { call(onItemClick, item); call(onDismiss) }.padding(12.dp))
                }
            }
        }

    /** The same list in a dialog. */
    @JvmStatic fun ListDialog(changed: Int, composer: Composer, onDismiss: Any?, onItemClick: Any?, items: List<*>) =
        composer.draw(changed) {
            AlertDialog(
                onDismissRequest = { call(onDismiss) },
                confirmButton = { TextButton(onClick = { call(onDismiss) }) { Text(stringResource(android.R.string.cancel)) } },
                text = { ListSection(0, androidx.compose.runtime.currentComposer, onDismiss, onItemClick, items) },
            )
        }

    /** The player's settings sheet: repeat and shuffle of the connected controller. */
    @JvmStatic @Composable fun ConfigSheet(controller: G2.z_2?, onDismiss: () -> Any?) = AdvancedSettingsScreen.MenuSheet(controller, onDismiss)

    /** Loading indicator section for a running job of the controller; [onCancel] stops it. */
    @JvmStatic @Composable fun ProgressBarSection(controller: G2.z_2?, onCancel: () -> Any?) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            LinearProgressIndicator(Modifier.weight(1f))
            TextButton(onClick = { onCancel() }) { Text(stringResource(android.R.string.cancel)) }
        }
    }

    /** The track's menu row in an artist's list: the row plays it. */
    @JvmStatic @Composable fun trackMenu(track: Track, onPlay: () -> Any?) = AlbumScreens.TrackRow(track, onPlay)

    /** The track details of the player as a dialog, shown while [visible]. */
    @JvmStatic @Composable fun showTrackDialog(visible: Boolean, track: Track?, onDismiss: () -> Any?) {
        if (visible && track != null) PlayerDialogs.TrackInfoDialog(track, onDismiss)
    }

    // ---- library screens ----

    /** Tracks of [playlist]; a click plays the list from that track. */
    @Composable internal fun PlaylistTracks(playlist: Playlist, onPlay: Function2<Any?, Any?, Any?>) {
        val tracks by produceState<List<Track>?>(null, playlist.urn) {
            value = runCatching { ApiClient.loadTrackList(playlist.urn) }.getOrDefault(emptyList())
        }
        TrackColumn(tracks, onPlay)
    }

    @Composable internal fun TrackColumn(tracks: List<Track>?, onPlay: Function2<Any?, Any?, Any?>) {
        if (tracks == null) {
            showPlaceholder(0, androidx.compose.runtime.currentComposer)
            return
        }
        LazyColumn {
            items(tracks) { track -> AlbumScreens.TrackRow(track) { onPlay(tracks, track) } }
        }
    }

    /** The downloaded tracks, from the downloads index. */
    private fun downloadedTracks(): List<Track> =
        synchronized(com.albevel.android.DownloadStore.tracks) { com.albevel.android.DownloadStore.tracks.values.toList() }

    @Composable private fun BackHeader(title: String, onBack: () -> Any?) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text("\u2190") }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
    }

    /** An open playlist: its title, a close action and its tracks. */
    @JvmStatic @Composable fun showPlaylistScreen(playlist: Playlist, onClose: () -> Any?, onPlay: Function2<Any?, Any?, Any?>) {
        Column(Modifier.fillMaxSize()) {
            BackHeader(playlist.title, onClose)
            PlaylistLikeButton(playlist)
            val selection = remember { mutableStateOf<Any?>(null) }
            LaunchedEffect(selection.value) { if (selection.value == ProfileStateIdle) onClose() }
            PlaylistEditor(PlaylistView(playlist.urn, playlist.title, true), selection)
            PlaylistTracks(playlist, onPlay)
        }
    }

    /** A catalog artist's page: name and tracks. */
    @JvmStatic fun showArtistScreen(changed: Int, composer: Composer, onBack: Any?, onPlay: Function2<Any?, Any?, Any?>, artistId: String) =
        composer.draw(changed) {
            val artist by produceState<com.albevel.android.Artist?>(null, artistId) {
                value = runCatching { ApiClient.getArtist(artistId) }.getOrNull()
            }
            val tracks by produceState<List<Track>?>(null, artistId) {
                value = runCatching { ApiClient.fetchArtistTracks(artistId) }.getOrDefault(emptyList())
            }
            Column(Modifier.fillMaxSize()) {
                BackHeader(artist?.name ?: "", { call(onBack) })
                artist?.let { UserActions(it) }
                TrackColumn(tracks, onPlay)
            }
        }

    /** An album: its title and tracks. */
    @JvmStatic fun showAlbumScreen(changed: Int, composer: Composer, onBack: Any?, onPlay: Function2<Any?, Any?, Any?>, albumId: String) =
        composer.draw(changed) {
            val tracks by produceState<List<Track>?>(null, albumId) {
                value = runCatching { ApiClient.loadTrackList(albumId) }.getOrDefault(emptyList())
            }
            Column(Modifier.fillMaxSize()) {
                BackHeader("", { call(onBack) })
                TrackColumn(tracks, onPlay)
            }
        }

    /** The listening stats of the last month: totals and top tracks. */
    @JvmStatic @Composable fun showStatsScreen(onBack: () -> Any?, onPlay: Function2<Any?, Any?, Any?>) {
        val stats by produceState<com.albevel.android.ListeningStats?>(null) {
            value = runCatching { ApiClient.fetchListeningStats("month") }.getOrNull()
        }
        Column(Modifier.fillMaxSize()) {
            BackHeader(stringResource(2131362395), onBack)
            val s = stats
            if (s == null) {
                showPlaceholder(0, androidx.compose.runtime.currentComposer)
                return@Column
            }
            Row(Modifier.fillMaxWidth()) {
                showStatRow(StatsFormat.formatDuration(s.totals.listeningTime), stringResource(2131362394), null, Modifier.weight(1f))
                showStatRow(s.totals.playCount.toString(), stringResource(2131362390), null, Modifier.weight(1f))
            }
            SectionTitle(stringResource(2131362398))
            for (t in s.topTracks) Text("${t.title} \u00b7 ${t.artist} (${t.playCount})", Modifier.padding(8.dp))
        }
    }

    /**
     * Search results for [query]: tracks (a click plays them) and playlists (a click opens one);
     * [onClear] leaves the search. Offline, only downloaded tracks matching the query show.
     */
    @JvmStatic @Composable fun ArtistContent(
        query: String,
        onClear: () -> Any?,
        onPlay: Function2<Any?, Any?, Any?>,
        openPlaylist: (Any?) -> Any?,
        offline: Boolean,
    ) {
        val tracks by produceState<List<Track>?>(null, query, offline) {
            value = if (offline) {
                downloadedTracks().filter { it.title.contains(query, true) }
            } else {
                runCatching { ApiClient.getTracks(query, 0, 30).items }.getOrDefault(emptyList())
            }
        }
        val playlists by produceState<List<Playlist>>(emptyList(), query, offline) {
            if (!offline) value = runCatching { ApiClient.getPlaylists(query, 0, 10).items }.getOrDefault(emptyList())
        }
        Column(Modifier.fillMaxSize()) {
            BackHeader(query, onClear)
            for (p in playlists) {
                AlbumScreens.PlaylistRow(2130968620, p.title, p.user?.displayName, playlist = p) { openPlaylist(p) }
            }
            TrackColumn(tracks, onPlay)
        }
    }

    /**
     * The library home: a search box and the liked tracks (downloaded tracks when [offline]);
     * [setQuery] starts a search, [onSignOut] signs out.
     */
    @JvmStatic @Composable fun showLibrary(onPlay: Function2<Any?, Any?, Any?>, onSignOut: () -> Any?, setQuery: (Any?) -> Any?, offline: Boolean = false) {
        var text by remember { mutableStateOf("") }
        val tracks by produceState<List<Track>?>(null, offline) {
            value = if (offline) downloadedTracks()
            else runCatching { ApiClient.likedTracks(0, 50).items }.getOrDefault(emptyList())
        }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    text, { text = it }, Modifier.weight(1f).padding(8.dp), singleLine = true, keyboardOptions = ScreenComponents.defaults,
                    keyboardActions = KeyboardActions(onSearch = { if (text.isNotBlank()) setQuery(text.trim()) }),
                )
                IconButton(onClick = { if (text.isNotBlank()) setQuery(text.trim()) }) {
                    Icon(painterResource(R.drawable.ic_play_arrow), contentDescription = null)
                }
                TextButton(onClick = { onSignOut() }) { Text(stringResource(R.string.sign_out)) }
            }
            TrackColumn(tracks, onPlay)
        }
    }
}
