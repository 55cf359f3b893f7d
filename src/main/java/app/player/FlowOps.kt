package app.player

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevel.android.ApiClient
import com.albevel.android.ArtistSocial
import com.albevel.android.BlockListApi
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Playlist
import com.albevel.android.PagedTracks
import com.albevel.android.Track
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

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

    @JvmStatic fun SectionTitle(text: String, composer: Composer, changed: Int) = AlbumScreens.SectionTitle(text, composer, changed)

    /** A stat: value over label, with the change against the previous range. */
    @JvmStatic @Composable fun showStatRow(value: String, label: String, delta: String?, modifier: Modifier) {
        Box(modifier, contentAlignment = Alignment.Center) { AlbumScreens.StatColumn(value, label, delta) }
    }

    @JvmStatic fun showLabelOrPlaceholder(url: Any?, size: Float, corner: Float, composer: Composer, changed: Int, defaults: Int) =
        AlbumScreens.showLabelOrPlaceholder(url, size, corner, composer, changed, defaults)

    @JvmStatic fun PlaylistCover(playlist: Playlist, size: Float, corner: Float, composer: Composer, changed: Int, defaults: Int) =
        AlbumScreens.PlaylistCover(playlist, size, corner, composer, changed, defaults)

    @JvmStatic fun ImageCropDialog(
        uri: Uri, onDismiss: e4.a_2, aspectRatio: Float?, onCropped: e4.c_2, onResult: e4.c_2,
        composer: Composer, changed: Int, defaults: Int,
    ) = AlbumScreens.ImageCropDialog(uri, onDismiss, aspectRatio, onCropped, onResult, composer, changed, defaults)

    /** A track row with an optional trailing slot, a menu button and a divider unless it is the last. */
    @JvmStatic fun TrackRow(
        track: Track,
        onClick: () -> Any?,
        isLast: Boolean,
        trailing: Function2<Any?, Any?, Any?>?,
        onMore: (() -> Any?)?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.restartable(1380514214, changed, { DeferredTrackAction(track, e4Function0(onClick), isLast, trailing as W.ComposableLambdaImpl?, onMore?.let { e4Function0(it) }, changed, defaults) }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { AlbumScreens.TrackRow(track, onClick, currentComposer, 0) }
            if (onMore != null) {
                IconButton(onClick = { onMore() }) { Text("\u22EE") }
            }
            Show(trailing)
        }
        if (!isLast) HorizontalDivider()
    }

    /** "label  value" with an optional trailing note. */
    @JvmStatic fun showDetailRow(
        label: String,
        value: String,
        note: String?,
        isLast: Boolean,
        modifier: Modifier,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.restartable(-1049826436, changed, { DeferredTrackAction(label, value, note, isLast, modifier, changed, defaults) }) {
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(if (note != null) "$value $note" else value)
        }
        if (!isLast) HorizontalDivider()
    }

    /** Title, artist and album lines of a track, tappable. */
    @JvmStatic fun TrackInfoRow(title: String, artist: String, album: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1745905826, changed, { PanelContentInvoker(title, artist, album, e4Function0(onClick), changed, 0) }) {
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
    @JvmStatic fun DimmedLabel(key: String, durationMs: Long, composer: Composer, changed: Int) =
        composer.restartable(1338271025, changed, { ScheduledAction(key, durationMs, changed) }) {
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
        AlbumScreens.showLabelOrPlaceholder(AppStorage.getBackgroundUri(), 96f, 0f, currentComposer, 0, 4)
    }

    /** A colour swatch button naming a colour; [selected] marks the current one. */
    @JvmStatic fun colorButton(changed: Int, composer: Composer, onClick: Any?, name: String, selected: Boolean) =
        composer.draw(changed) {
            TextButton(onClick = { call(onClick) }) { Text(if (selected) "\u2713 $name" else name) }
        }

    /** Equaliser bars of the playing row, in [color], still while paused. */
    @JvmStatic fun drawEqualizer(playing: Boolean, color: Long, composer: Composer, changed: Int) =
        composer.restartable(-404911473, changed, { ScreenSectionInvoker(changed, 0, color, playing) }) {
        val tint = colorOf(color).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.primary
        Canvas(Modifier.size(16.dp)) {
            val w = size.width / 5
            val heights = if (playing) listOf(0.5f, 1f, 0.7f) else listOf(0.3f, 0.3f, 0.3f)
            heights.forEachIndexed { i, h ->
                drawRect(tint, Offset(w * (2 * i), size.height * (1 - h)), Size(w, size.height * h))
            }
        }
    }

    /** The waveform of the playing track at the position of the controller in [QueueActionsKt.LocalQueueActions]. */
    @JvmStatic @Composable fun QueueSection(bars: List<*>, durationMs: Long, active: Boolean, color: Long, onSeek: (Any?) -> Any?) {
        val controller = QueueActionsKt.LocalQueueActions.current
        var positionMs by remember { mutableLongStateOf(0L) }
        LaunchedEffect(controller) { while (controller != null) { positionMs = controller.currentPosition; delay(250) } }
        Waveform(bars, positionMs, durationMs, active, color, onSeek)
    }

    /** Position over duration with the waveform; [onSeek] gets the tapped fraction. */
    @JvmStatic fun PlaybackProgress(bars: List<*>, positionMs: Long, playing: Boolean, durationMs: Long, onSeek: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1063432551, changed, { PlaybackContent(bars, positionMs, playing, durationMs, onSeek, changed) }) {
        Column {
            Waveform(bars, positionMs, durationMs, playing, 0L, onSeek)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(StatsFormat.clock(positionMs), style = MaterialTheme.typography.labelSmall)
                Text(StatsFormat.clock(durationMs), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** The bars as WaveformDrawer draws them, played ones in colour; a tap or the end of a drag hands the fraction to [onSeek]. */
    @Composable private fun Waveform(bars: List<*>, positionMs: Long, durationMs: Long, active: Boolean, color: Long, onSeek: (Any?) -> Any?) {
        val tint = colorOf(color).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.primary
        val dragged = remember { mutableStateOf<Float?>(null) }
        val pulse = animateFloatAsState(if (active) 1f else 0f, label = "waveform")
        val fraction = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
        @Suppress("UNCHECKED_CAST")
        val draw = WaveformDrawer(bars, fraction, pulse, dragged, active, tint.value.toLong(), tint.copy(alpha = 0.35f).value.toLong()) as (DrawScope) -> Unit
        Canvas(
            Modifier.fillMaxWidth().height(48.dp)
                .pointerInput(durationMs) { detectTapGestures { onSeek((it.x / size.width).coerceIn(0f, 1f)) } }
                .pointerInput(durationMs) {
                    detectHorizontalDragGestures(onDragEnd = { dragged.value?.let(onSeek); dragged.value = null }) { change, _ ->
                        dragged.value = (change.position.x / size.width).coerceIn(0f, 1f)
                    }
                },
            onDraw = draw,
        )
    }

    /** Calls [onLoadMore] when the list is scrolled to within [threshold] items of its end. */
    @JvmStatic fun ObserveSettings(state: LazyListState, enabled: Boolean, loading: Boolean, threshold: Int, onLoadMore: () -> Any?, composer: Composer, changed: Int) =
        composer.restartable(807283544, changed, { ScreenContentRenderer2(state, enabled, loading, threshold, e4Function0(onLoadMore), changed) }) {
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
                val label = link.network.ifEmpty { link.url.substringAfter("://").substringBefore('/') }
                LabeledScaffold.INSTANCE.invoke(label, e4.Function0 { PlaybackActionsKt.openUrl(context, link.url) }, O.o_2.of(currentComposer), 0)
            }
        }
    }

    /** A list of strings as rows; a row click hands its item to [onItemClick]. */
    @JvmStatic fun ListSection(changed: Int, composer: Composer, onDismiss: Any?, onItemClick: Any?, items: List<*>) =
        composer.restartable(-1772400402, changed, { ListContentLambda(items, e4Function0 { call(onDismiss) }, e4Function1 { call(onItemClick, it) }, changed) }) {
            Column {
                for (item in items) {
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { call(onItemClick, item); call(onDismiss) }.padding(12.dp))
                }
            }
        }

    /** The same list in a dialog. */
    @JvmStatic fun ListDialog(changed: Int, composer: Composer, onDismiss: Any?, onItemClick: Any?, items: List<*>) =
        composer.restartable(1226468890, changed, { ListContentLambda(items, e4Function1 { call(onItemClick, it) }, e4Function0 { call(onDismiss) }, changed, 1) }) {
            AlertDialog(
                onDismissRequest = { call(onDismiss) },
                confirmButton = { TextButton(onClick = { call(onDismiss) }) { Text(stringResource(android.R.string.cancel)) } },
                text = { ListSection(0, androidx.compose.runtime.currentComposer, onDismiss, onItemClick, items) },
            )
        }

    /** The player's settings sheet: repeat and shuffle of the connected controller. */
    @JvmStatic fun ConfigSheet(controller: G2.z_2?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        AdvancedSettingsScreen.MenuSheet(controller, onDismiss, composer, changed)

    /** Loading indicator section for a running job of the controller; [onCancel] stops it. */
    @JvmStatic fun ProgressBarSection(controller: G2.z_2?, onCancel: () -> Any?, composer: Composer, changed: Int) =
        composer.restartable(150960233, changed, { ComposableAction(controller as G2.ConfigHolder?, e4Function0(onCancel), changed, 1) }) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            LinearProgressIndicator(Modifier.weight(1f))
            TextButton(onClick = { onCancel() }) { Text(stringResource(android.R.string.cancel)) }
        }
    }

    /** The track's menu row in an artist's list: the row plays it. */
    @JvmStatic @Composable fun trackMenu(track: Track, onPlay: () -> Any?) = AlbumScreens.TrackRow(track, onPlay, currentComposer, 0)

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
            items(tracks) { track -> AlbumScreens.TrackRow(track, { onPlay(tracks, track) }, currentComposer, 0) }
        }
    }

    @Composable private fun BackHeader(title: String, onBack: () -> Any?) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text("\u2190") }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
    }

    /**
     * An open playlist: its title, a close action and its tracks a page at a time (PlaylistLoader3
     * the first, PlaylistPager the next as the list's end shows); a tap plays the whole playlist
     * (PlaylistLoader) from that track. A playlist the backend doesn't know has no tracks.
     */
    @JvmStatic @Composable fun showPlaylistScreen(playlist: Playlist, onClose: () -> Any?, onPlay: Function2<Any?, Any?, Any?>) {
        val tracks = remember(playlist) { mutableStateOf<List<Track>>(emptyList()) }
        val loading = remember(playlist) { mutableStateOf(true) }
        val page = remember(playlist) { mutableStateOf(0) }
        val hasMore = remember(playlist) { mutableStateOf(false) }
        val unavailable = remember(playlist) { mutableStateOf(false) }
        val whole = remember(playlist) { mutableStateOf<List<Track>?>(null) }
        val scope = rememberCoroutineScope()
        val list = rememberLazyListState()
        LaunchedEffect(playlist) { PlaylistLoader3(loading, playlist, 0, tracks, page, hasMore, unavailable).playlistLoader3() }
        Column(Modifier.fillMaxSize()) {
            BackHeader(playlist.title, onClose)
            PlaylistLikeButton(playlist)
            when {
                tracks.value.isNotEmpty() -> LazyColumn(state = list) {
                    items(tracks.value) { track ->
                        AlbumScreens.TrackRow(track, { scope.launch { PlaylistLoader(playlist, tracks, whole).run(); onPlay(whole.value ?: tracks.value, track) } }, currentComposer, 0)
                    }
                }
                loading.value -> ListLoading()
                else -> EmptyNote(R.string.no_tracks)
            }
        }
        ObserveSettings(list, hasMore.value, loading.value, 3, { scope.launch { PlaylistPager(hasMore, loading, tracks, page, playlist).run() } }, currentComposer, 0)
    }

    /**
     * A catalog artist's page, ArtistScreenContent (header, tabs, sort and tracks a page at a time):
     * ArtistLoader loads the artist, then AlbumLoader the first page of its tracks in the chosen
     * order; an artist the backend doesn't know shows an error.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun showArtistScreen(changed: Int, composer: Composer, onBack: Any?, @Suppress("UNUSED_PARAMETER") onPlay: Function2<Any?, Any?, Any?>, artistId: String) =
        composer.draw(changed) {
            val artist = remember(artistId) { mutableStateOf<com.albevel.android.CatalogArtist?>(null) }
            val failed = remember(artistId) { mutableStateOf(false) }
            val tracks = remember(artistId) { mutableStateOf<List<Track>>(emptyList()) }
            val albums = remember(artistId) { mutableStateOf<List<com.albevel.android.ArtistAlbum>>(emptyList()) }
            val tab = remember(artistId) { mutableStateOf(ArtistTab.Tracks) }
            val sort = remember(artistId) { mutableStateOf("popular") }
            val loading = remember(artistId) { mutableStateOf(false) }
            val hasMore = remember(artistId) { mutableStateOf(false) }
            val page = remember(artistId) { O.ListState(0) }
            val scope = rememberCoroutineScope()
            val controller = QueueActionsKt.LocalQueueActions.current as? G2.ConfigHolder
            LaunchedEffect(artistId, sort.value) {
                if (artist.value == null) ArtistLoader(artistId, artist, failed, tracks as MutableState<List<*>>).load()
                albums.value = artist.value?.albums.orEmpty()
                (AlbumLoader(loading, sort, tracks, hasMore, page, null, artistId, scope) as suspend CoroutineScope.() -> Unit)(this)
            }
            Column(Modifier.fillMaxSize()) {
                BackHeader("", { call(onBack) })
                val shown = artist.value
                when {
                    shown != null -> LazyColumn {
                        ArtistScreenContent(shown, tracks, controller, artistId, albums, tab, sort, loading, hasMore, scope, page).invoke(y.LazyListScope(this))
                    }
                    failed.value -> EmptyNote(R.string.action_failed)
                    else -> ListLoading()
                }
            }
        }

    /**
     * A catalog album's page, TrackListContent's album list (header, tracks, other artists):
     * loadAlbum fetches it; an album the backend doesn't know shows an error.
     */
    @JvmStatic fun showAlbumScreen(changed: Int, composer: Composer, onBack: Any?, onPlay: Function2<Any?, Any?, Any?>, albumId: String) =
        composer.draw(changed) {
            val album = remember(albumId) { mutableStateOf<com.albevel.android.CatalogAlbum?>(null) }
            val failed = remember(albumId) { mutableStateOf(false) }
            LaunchedEffect(albumId) { loadAlbum(albumId, album, failed) }
            Column(Modifier.fillMaxSize()) {
                BackHeader("", { call(onBack) })
                val shown = album.value
                when {
                    shown != null -> LazyColumn { TrackListContent(ArrayList(shown.tracks), shown, onPlay, 0).invoke(this) }
                    failed.value -> EmptyNote(R.string.action_failed)
                    else -> ListLoading()
                }
            }
        }

    /**
     * The listening stats of a range (LoadStatsJob), drawn by TrackListContent: totals, charts and the
     * top tracks (a click plays them from that one); the history can be cleared (HistoryClearTask).
     * "My tracks" shows the stats of the user's own tracks (updateState, TrackListContent 1), loaded once.
     */
    @JvmStatic @Composable fun showStatsScreen(onBack: () -> Any?, onPlay: Function2<Any?, Any?, Any?>) {
        val mine = remember { mutableStateOf(false) }
        val own = remember { mutableStateOf<LoadResult?>(null) }
        val ownFailed = remember { mutableStateOf(false) }
        LaunchedEffect(mine.value) { updateState(this, mine, own, ownFailed) }
        val range = remember { mutableStateOf("month") }
        val stats = remember { mutableStateOf<com.albevel.android.ListeningStats?>(null) }
        val error = remember { mutableStateOf(false) }
        var loads by remember { androidx.compose.runtime.mutableIntStateOf(0) }
        var clearing by remember { mutableStateOf(false) }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        LaunchedEffect(range.value, loads) { LoadStatsJob(range, stats, error)() }
        Column(Modifier.fillMaxSize()) {
            BackHeader(stringResource(R.string.listening_stats), onBack)
            Row(verticalAlignment = Alignment.CenterVertically) {
                for ((key, label) in listOf("week" to R.string.stats_week, "month" to R.string.stats_month, "year" to R.string.stats_year)) {
                    FilterChipUi.Chip(!mine.value && range.value == key, stringResource(label), null, Modifier.padding(horizontal = 4.dp)) { mine.value = false; range.value = key }
                }
                FilterChipUi.Chip(mine.value, stringResource(R.string.stats_my_tracks), null, Modifier.padding(horizontal = 4.dp)) { mine.value = true }
                TextButton(onClick = { clearing = true }) { Text(stringResource(R.string.clear_history)) }
            }
            if (mine.value) {
                val o = own.value
                if (o != null) LazyColumn { TrackListContent(o.tracks, o, e4.Function2 { list, track -> onPlay(list, track) }, 1).invoke(this) }
                else if (ownFailed.value) Text(stringResource(R.string.action_failed), Modifier.padding(8.dp)) else showPlaceholder(0, androidx.compose.runtime.currentComposer)
                return@Column
            }
            val s = stats.value
            if (s == null) {
                if (error.value) Text(stringResource(R.string.action_failed), Modifier.padding(8.dp)) else showPlaceholder(0, androidx.compose.runtime.currentComposer)
                return@Column
            }
            val tracks = remember(s) { s.topTracks.mapTo(ArrayList()) { Track(it.urn ?: "", it.title, 0L, user = com.albevel.android.TrackUser("", it.artist)) } }
            LazyColumn { TrackListContent(s, tracks, e4.Function2 { list, track -> onPlay(list, track) }).invoke(this) }
        }
        if (clearing) AlertDialog(
            onDismissRequest = { clearing = false },
            title = { Text(stringResource(R.string.clear_history)) },
            confirmButton = {
                TextButton(onClick = {
                    clearing = false
                    scope.launch { if (runCatching { HistoryClearTask()() }.isSuccess) loads++ else error.value = true }
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { clearing = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }

    /**
     * Results for [query]: LibraryLazyListBuilder's sections (the best-matching artist, the album
     * block, playlists (a click opens one), tracks (a click plays them)); [onClear] leaves them.
     * Offline, only downloaded tracks matching the query show. Nothing found shows "No tracks".
     */
    @JvmStatic fun ArtistContent(
        query: String,
        onClear: e4.a_2,
        onPlay: e4.e_2,
        openPlaylist: e4.c_2,
        offline: Boolean,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(-1568312085, changed, { ScreenContentLambda2(query, onClear, onPlay, openPlaylist, offline, changed) }) {
        val context = LocalContext.current
        val artist = remember(query) { mutableStateOf<com.albevel.android.Artist?>(null) }
        val tracks = remember(query) { mutableStateOf<List<Track>>(emptyList()) }
        val playlists = remember(query) { mutableStateOf<List<Playlist>>(emptyList()) }
        var loaded by remember(query) { mutableStateOf(false) }
        LaunchedEffect(query, offline) {
            if (offline) {
                tracks.value = suspendCoroutineUninterceptedOrReturn<List<Track>> { com.albevel.android.TrackCache.fetch(query, it) }
            } else if (LinkResolver2.isSoundCloudUrl(query)) {
                // A pasted link is resolved (LinkResolver) into the search results it names.
                SearchState.trackResults.value = emptyList()
                SearchState.artistResults.value = emptyList()
                SearchState.playlistResults.value = emptyList()
                runCatching { LinkResolver(query).resolve() }
                tracks.value = SearchState.trackResults.value
                playlists.value = SearchState.playlistResults.value
                artist.value = SearchState.artistResults.value.firstOrNull()
                // A user's link shows the user's tracks and playlists under the user (loadArtistTracks).
                artist.value?.let { loadArtistTracks(false, it.urn, mutableStateOf(true), tracks, artist, playlists) }
            } else {
                tracks.value = runCatching { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { runHalf<List<Track>>(FetchTracksJob(query, null)) } }.getOrDefault(emptyList()).filterNot(::isHidden)
                SearchState.topArtists.value = emptyList()
                SearchState.topPlaylists.value = emptyList()
                // LaunchPairCoroutine loads the top artists and playlists side by side (ArtistListLoader, PlaylistListLoader).
                coroutineScope { (LaunchPairCoroutine(query, null) as suspend CoroutineScope.() -> Unit)(this) }
                playlists.value = SearchState.topPlaylists.value
                artist.value = SearchState.topArtists.value.firstOrNull()
            }
            loaded = true
        }
        Column(Modifier.fillMaxSize()) {
            BackHeader(query, onClear)
            artist.value?.let { UserActions(it) }
            if (!loaded) {
                showPlaceholder(0, androidx.compose.runtime.currentComposer)
            } else if (artist.value == null && tracks.value.isEmpty() && playlists.value.isEmpty()) {
                LazyColumn { y.f_2.l(y.f_2(this), ComposableSingletons3.emptyHiddenItem) }
            } else {
                val sections = LibraryLazyListBuilder(offline, query, artist, tracks, context, playlists, openPlaylist, onPlay)
                @Suppress("UNCHECKED_CAST")
                LazyColumn(content = sections as LazyListScope.() -> Unit)
            }
        }
    }

    /**
     * The library home: a search box over LazyListContent's sections (the liked tracks' play
     * button, Liked, Downloads, the user's local and server playlists, hidden artists, History,
     * Cloud); a section's or playlist's row opens its page, whose tracks play from the one tapped.
     * [setQuery] starts a search, [onSignOut] signs out. Offline, the short form shows.
     */
    @JvmStatic @Composable fun showLibrary(onPlay: Function2<Any?, Any?, Any?>, onSignOut: () -> Any?, setQuery: (Any?) -> Any?, offline: Boolean = false) {
        var text by remember { mutableStateOf("") }
        val page = remember { mutableStateOf<Any>(ProfileState.Idle) }
        val liked = remember { mutableStateOf<List<Track>>(emptyList()) }
        LaunchedEffect(offline) {
            if (offline) return@LaunchedEffect
            UpdateListStateTask(runCatching {
                val first = ApiClient.likedTracks(0, 20)
                // The later pages load side by side (CollectAsyncCoroutine).
                first.items + if (first.hasMore) coroutineScope { collectAsync(this, setOf(0)) }.flatMap { (it.second as PagedTracks).items } else emptyList()
            }.getOrNull(), liked, null).h(this, null)
            @Suppress("UNCHECKED_CAST")
            runCatching { conditionalSync(false, page as MutableState<ProfileState>) }
        }
        val open = page.value
        if (open != ProfileState.Idle) {
            androidx.activity.compose.BackHandler { page.value = ProfileState.Idle }
            val title = when (open) {
                is PlaylistView -> open.title
                is ArtistTracks -> open.title
                FourthOption -> stringResource(R.string.library_liked)
                SecondOption -> stringResource(R.string.library_downloads)
                ThirdOption -> stringResource(R.string.library_history)
                else -> stringResource(R.string.library_disliked)
            }
            @Suppress("UNCHECKED_CAST")
            val body = W.d_2(0, content {
                LibraryPage(open, liked.value, onPlay, page as MutableState<Any?>)
            }, true)
            Show(WeightedRowContent(e4.Function0 { page.value = ProfileState.Idle }, title, body, 0))
            return
        }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    text, { text = it }, Modifier.weight(1f).padding(8.dp), singleLine = true, keyboardOptions = ScreenComponents.defaults,
                    keyboardActions = KeyboardActions(onSearch = { if (text.isNotBlank()) setQuery(text.trim()) }),
                )
                IconButton(onClick = { if (text.isNotBlank()) setQuery(text.trim()) }) {
                    Icon(painterResource(R.drawable.ic_play), contentDescription = null)
                }
                TextButton(onClick = { onSignOut() }) { Text(stringResource(R.string.sign_out)) }
            }
            @Suppress("UNCHECKED_CAST")
            LazyColumn(content = LazyListContent(liked.value, offline, e4.Function2 { list, track -> onPlay(list, track) }, page) as LazyListScope.() -> Unit)
        }
    }

    /**
     * The tracks of a library page (SongListContent): TrackSearchLoader loads them a page at a time
     * through the page's fetcher, the next as the list's end shows; a tap plays them from it, a
     * row's button opens its menu.
     */
    @Composable private fun LibraryPage(open: Any, liked: List<Track>, onPlay: Function2<Any?, Any?, Any?>, selection: MutableState<Any?>) {
        val tracks = remember(open) { mutableStateOf<List<Track>>(emptyList()) }
        val loading = remember(open) { mutableStateOf(true) }
        val error = remember(open) { mutableStateOf<String?>(null) }
        val restricted = remember(open) { mutableStateOf(false) }
        val page = remember(open) { mutableStateOf(0) }
        val hasMore = remember(open) { mutableStateOf(false) }
        val pending = remember(open) { mutableStateOf(false) }
        val latest = remember(open) { AtomicInteger() }
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        val fetcher = remember(open) { pageFetcher(open, liked) }
        val load: (Int) -> Unit = { index -> scope.launch { TrackSearchLoader(fetcher, index, latest.get(), latest, loading, error, restricted, tracks, page, hasMore, pending).run() } }
        LaunchedEffect(open) { load(0) }
        if (loading.value && tracks.value.isEmpty()) return showPlaceholder(0, androidx.compose.runtime.currentComposer)
        val list = tracks.value
        val play = e4.Function1 { onPlay(list, it) }
        val menu = e4.Function3 { song, _, _ -> TrackMenu.open(song as Track) { onPlay(list, song) } }
        Column {
            if (open is PlaylistView) PlaylistMenu(open, list, onPlay, selection) else Show(TrackCountText(0, list))
            @Suppress("UNCHECKED_CAST")
            LazyColumn(state = listState, content = SongListContent(list, true, list, true, play, menu, play) as LazyListScope.() -> Unit)
        }
        ObserveSettings(listState, hasMore.value, loading.value, 3, { load(page.value + 1) }, currentComposer, 0)
    }

    /**
     * A library page's fetcher of (page, fresh): an artist's tracks in blocks (loadChunk), a
     * server playlist's pages (loadPage), a local playlist's tracks (PlaylistTracksLoader), the
     * downloads (PlaylistLoader2), the liked tracks as loaded, the disliked tracks kept on the device
     * (TrackCountFetcher, 30 a page; the refresh's fresh flag would skip them, so it is not handed on), the history's
     * recently played tracks.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pageFetcher(open: Any, liked: List<Track>): suspend (Int, Boolean) -> Pair<List<Track>, Boolean> = when {
        open is ArtistTracks -> { block, _ -> loadChunk(open, block) as Pair<List<Track>, Boolean> }
        open is PlaylistView && !open.owned -> { index, fresh -> loadPage(open, index, fresh, NetworkUtils.isOffline()) as Pair<List<Track>, Boolean> }
        open is PlaylistView -> { _, _ ->
            val shown = mutableStateOf<List<Track>>(emptyList())
            LocalPlaylistManager.findPlaylist(open.urn)?.let { coroutineScope { (PlaylistTracksLoader(it, shown, null) as suspend CoroutineScope.() -> Unit)(this) } }
            shown.value to false
        }
        open == SecondOption -> { index, fresh -> ((PlaylistLoader2(3, null) as suspend (Int, Boolean) -> Any?)(index, fresh) as R3.i_2).let { it.i as List<Track> to it.j as Boolean } }
        open == FourthOption -> { index, _ -> (if (index == 0) liked else emptyList()) to false }
        open == FirstOption -> { index, _ -> TrackCountFetcher().trackCountFetcher(index, false) }
        open == ThirdOption -> { index, _ -> // the play history: its recently played tracks, as the listening stats read them (LoadStatsJob)
            val stats = mutableStateOf<com.albevel.android.ListeningStats?>(null)
            if (index == 0) LoadStatsJob(mutableStateOf("month"), stats, mutableStateOf(false))()
            stats.value?.recent.orEmpty().mapNotNull { played -> played.urn?.let { ApiClient.fetchTrack(it) } } to false
        }
        else -> { _, _ -> emptyList<Track>() to false }
    }

    /**
     * A playlist's track count and its menu (TrackMenuContent, shown under the count): "Play all"
     * plays [list] from its first track, "Add to queue" appends its playable tracks to the
     * controller's queue, "Remove downloads" deletes the downloaded ones. The items set the menu's
     * states; their effects run here. One of the user's own playlists has the playlist menu's items
     * under them (DropdownMenuContent: Edit, Remove cover, Reorder, Remove downloads); Edit and
     * Reorder open its editor (PlaylistEditor, whose delete sets [selection] back to idle).
     */
    @Composable private fun PlaylistMenu(open: PlaylistView, list: List<Track>, onPlay: Function2<Any?, Any?, Any?>, selection: MutableState<Any?>) {
        val expanded = remember { mutableStateOf(false) }
        val playAll = remember { mutableStateOf(false) }
        val queue = remember { mutableStateOf(false) }
        val tracksState = remember(list) { mutableStateOf<List<Track>?>(list) }
        val unused = remember { mutableStateOf<Any?>(null) }
        val editing = remember(open) { mutableStateOf<Any?>(false) }
        val scope = rememberCoroutineScope()
        val controller = QueueActionsKt.LocalQueueActions.current
        val onPlayAll = e4.Function1 { list.firstOrNull()?.let { first -> onPlay(list, first) } }
        val onAddToQueue = e4.Function2 { _, _ -> controller?.addMediaItems(list.filter { RadioManager.isPlayable(it) }.map { TrackMapper.toMediaItem(it) }) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { Show(TrackCountText(0, list)) }
            IconButton(onClick = { expanded.value = !expanded.value }) { Text("\u22EE") }
        }
        if (expanded.value) Column {
            TrackMenuContent(null, open.urn, onPlayAll, null, onAddToQueue, null, open.title.takeUnless { open.owned }, scope, null, expanded, tracksState, playAll, queue, unused, unused)
                .g(this, O.o_2.of(currentComposer), 0)
            if (open.owned) DropdownMenuContent(e4.Function0 { editing.value = true }, Playlist(open.urn, open.title), LocalPlaylistManager.findPlaylist(open.urn), scope, unused, tracksState, expanded, editing)
                .g(this, O.o_2.of(currentComposer), 0)
        }
        if (editing.value == true) PlaylistEditor(open, selection)
        LaunchedEffect(playAll.value, queue.value) {
            if (playAll.value) onPlayAll.invoke(list)
            if (queue.value) onAddToQueue.invoke(list, null)
            playAll.value = false
            queue.value = false
        }
    }
}
