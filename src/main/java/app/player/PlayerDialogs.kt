/*
 * Compose UI for the player: a menu row, a track details dialog, a pulsing artwork backdrop, a
 * lyrics sheet that follows playback, a server health sheet, a tap-to-play queue and progress
 * views for the upload and the update download. It also holds the token sign-in section. Several
 * entries go through composer.restartable with a key and a lambda that builds an object from the
 * same arguments. Data comes from shared holders such as CloudState, ReleaseStore, SignInState and
 * LyricsCache. Other data comes from loaders started in LaunchedEffect or produceState, which
 * write into remembered state.
 */
package app.player

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import app.json.JsonLambda
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.albevel.android.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The player's dialogs and sheets, and the rows of its track menu. */
object PlayerDialogs {
    /**
     * The title is drawn by AlbumScreens.SectionTitle; this wrapper only adds the restart key and
     * the argument holder.
     */
    @JvmStatic fun SectionTitle(text: String, composer: Composer, changed: Int) =
        composer.restartable(1411005723, changed, { ComposableAction2(changed, 2, text) }) { AlbumScreens.SectionTitle(text, currentComposer, 0) }

    /** One menu row: icon, text (in [color] when given) and the action. */
    @JvmStatic fun SettingsItem(icon: Int, text: String, color: Long, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.restartable(-1279012519, changed, { ComposableCall(icon, text, color, e4Function0(onClick), changed, defaults) }) {
        // When colorOf gives Color.Unspecified, the row uses the surrounding content colour, and
        // the icon and text share that one tint.
        val tint = colorOf(color).takeIf { it != Color.Unspecified } ?: LocalContentColor.current
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon), contentDescription = null, tint = tint)
            Spacer(Modifier.width(16.dp))
            Text(text, color = tint)
        }
    }

    /**
     * The details of a track, fetched afresh (StreamUrlResolver), with the stream it resolves to in
     * debug or offline mode ("offline" for a download).
     */
    @JvmStatic @Composable fun TrackInfoDialog(track: Track, onDismiss: () -> Any?) {
        val context = LocalContext.current
        // Both states are keyed on the urn, so showing a different track starts from null again
        // instead of keeping the old results.
        val fresh = remember(track.urn) { mutableStateOf<Track?>(null) }
        val stream = remember(track.urn) { mutableStateOf<String?>(null) }
        LaunchedEffect(track.urn) { StreamUrlResolver(track.id, context, fresh, stream).streamUrlResolver() }
        // Until the resolver fills fresh, the rows show the track that was passed in, while the
        // title always comes from it.
        val shown = fresh.value ?: track
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(track.title) },
            text = {
                Column {
                    // A track without a user shows an empty value rather than dropping the row.
                    FlowOps.showDetailRow(stringResource(2131361811), shown.user?.displayName ?: "", null, false, Modifier, currentComposer, 0, 28)
                    FlowOps.showDetailRow("\u23F1", StatsFormat.clock(shown.durationMs()), null, false, Modifier, currentComposer, 0, 28)
                    val plays = shown.playCount
                    // The plays row appears only when the play count is known.
                    if (plays != null) FlowOps.showDetailRow(stringResource(R.string.stats_plays), AlbumScreens.formatCount(plays), null, false, Modifier, currentComposer, 0, 28)
                    // The stream row appears only after StreamUrlResolver has written a value into
                    // stream.
                    stream.value?.let { FlowOps.showDetailRow("\u266B", it, null, false, Modifier, currentComposer, 0, 28) }
                    val link = shown.link
                    // The link row passes true and 20 where the other rows pass false and 28.
                    if (link != null) FlowOps.showDetailRow("", link, null, true, Modifier, currentComposer, 0, 20)
                }
            },
        )
    }

    /** A slowly pulsing tint behind the artwork while [active]. */
    @JvmStatic fun AnimatedBackground(changed: Int, composer: Composer, active: Boolean?) = composer.draw(changed) {
        // When inactive it returns before creating the infinite transition, so no animation runs.
        if (active != true) return@draw
        // Alpha moves from 0.1 to 0.35 over 1500 ms and back again, a full cycle of 3 s.
        val alpha = rememberInfiniteTransition().animateFloat(
            0.1f, 0.35f, infiniteRepeatable(tween(1500), RepeatMode.Reverse),
        )
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary.copy(alpha = alpha.value), RoundedCornerShape(12.dp)))
    }

    /** A "YouTube" source tag. */
    @JvmStatic @Composable fun InfoCard(modifier: Modifier?) {
        Text(
            "YouTube", style = MaterialTheme.typography.labelSmall,
            modifier = (modifier ?: Modifier).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }

    /**
     * The lyrics sheet of the playing track (title and artist; the controller's current item):
     * LyricsLoader fetches them, timed lines follow the playback (a tapped line seeks there), plain
     * text shows as it is, and a track without lyrics says so.
     */
    @JvmStatic fun LyricsSheet(title: String, artist: String, controller: G2.z_2?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1511066186, changed, { ComposeLambda(title, artist, controller, onDismiss, changed, 2) }) {
        // The lyrics follow the controller's current item, not the title and artist passed in,
        // which are only displayed.
        val urn = controller?.currentMediaItem?.mediaId
        // Cached lyrics for the urn show at once; keying on the urn resets the state when the
        // track changes.
        val lyrics = remember(urn) { mutableStateOf(urn?.let { LyricsCache.entries[it] }) }
        val loading = remember(urn) { mutableStateOf(false) }
        // LyricsLoader is started for the current urn, and again each time the urn changes; with
        // no current item nothing is loaded.
        if (urn != null) LaunchedEffect(urn) { LyricsLoader(urn, lyrics, loading) }
        // The LRC text is parsed again only when the lyrics value changes, not on every position
        // tick.
        val lines = remember(lyrics.value) { lyricLines(lyrics.value?.synced) }
        val position = remember { mutableLongStateOf(0L) }
        // Polls the playback position every 300 ms; the loop ends when the effect is cancelled,
        // for example when the controller changes or the sheet leaves composition.
        LaunchedEffect(controller) { while (controller != null) { position.longValue = controller.currentPosition; delay(300) } }
        // Picks the last line that has started. With lines at 0, 5000 and 10000 ms and a position
        // of 7000, this gives 1; before the first line it gives -1, so no line is current.
        val current = lines.indexOfLast { it.timeMs <= position.longValue }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(title) },
            text = {
                Column {
                    Text(artist, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    val plain = lyrics.value?.plain
                    // Order of precedence: the spinner while loading, then timed lines (which need
                    // a controller to seek), then plain text, then the no-lyrics message.
                    when {
                        loading.value -> CircularProgressIndicator()
                        lines.isNotEmpty() && controller != null -> LazyColumn { EqPresetListMapper(lines, current, controller).a(this) }
                        plain != null -> Text(plain)
                        else -> Text(stringResource(R.string.lyrics_none))
                    }
                }
            },
        )
    }

    /**
     * The servers, probed when the sheet opens: the API hosts (HealthCheckTask), the storage
     * mirrors (ConfigLoader) and the relays by latency and bandwidth (HealthCheckCoroutine,
     * BandwidthProbe; a tap streams from that relay).
     */
    @JvmStatic @Composable fun ServersSheet(onDismiss: () -> Any?) {
        val scope = rememberCoroutineScope()
        val apis by produceState<List<Pair<String, HealthStatus>>>(emptyList()) {
            // Each API host gets Ok when runHalf reports success for its HealthCheckTask and Down
            // otherwise.
            value = ChartRepository.apiHosts().map { it to if (runHalf(HealthCheckTask(it, null), this)) HealthStatus.Ok else HealthStatus.Down }
        }
        val relays by produceState<List<NodeStatus>>(emptyList()) {
            @Suppress("UNCHECKED_CAST")
            value = ChartRepository.relays.map { async(Dispatchers.IO) { nodeStatus(it) } }.awaitAll()
                .sortedWith(compareBy(JsonLambda(20) as (NodeStatus) -> Comparable<*>, JsonLambda(21) as (NodeStatus) -> Comparable<*>))
        }
        // If ConfigLoader fails, the error is swallowed and the mirror list stays empty.
        val mirrors by produceState<List<MirrorStatus>>(emptyList()) { value = runCatching { ConfigLoader("health").load() }.getOrNull().orEmpty() }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(stringResource(R.string.servers)) },
            text = {
                LazyColumn {
                    // Every section shows empty until its produceState finishes, and the rows list
                    // API hosts first, then mirrors, then relays.
                    items(apis.size) { Text("${apis[it].first}  ${apis[it].second}") }
                    // The latency suffix appears only when latencyMs is known, for example "… 120
                    // ms".
                    items(mirrors.size) { with(mirrors[it]) { Text("$baseUrl  $status${latencyMs?.let { ms -> " $ms ms" }.orEmpty()}") } }
                    // A tapped relay runs ActionRunner case 18 with the sheet's scope and then
                    // dismisses the sheet.
                    items(relays.size) { i ->
                        Text(JsonLambda(22).invoke(relays[i]).toString(), Modifier.fillMaxWidth().clickable { decoding.ActionRunner(18, scope, relays[i]).invoke(); onDismiss() }.padding(vertical = 6.dp))
                    }
                }
            },
        )
    }

    /** A relay's latency (best of three /health round trips) and, when it answers, its bandwidth probe. */
    private suspend fun nodeStatus(relay: String): NodeStatus {
        // With no latency the bandwidth probe is skipped. A failing probe is caught, so its bytes
        // and throughput are null and mismatch is false.
        val ms = runHalf<Long?>(HealthCheckCoroutine(relay, null))
        val probe = if (ms == null) null else runCatching { runHalf<ProbeResult>(BandwidthProbe(relay, null)) }.getOrNull()
        return NodeStatus(relay, ProbeClient.hostName(relay), ms, probe?.bytes, probe?.throughput, probe?.mismatch == true)
    }

    /** LRC text ("[mm:ss.xx] line") as timed lines; lines without a time are left out. */
    private fun lyricLines(lrc: String?): List<LyricLine> = lrc.orEmpty().lines().mapNotNull { line ->
        Regex("^\\[(\\d+):(\\d+)(?:[.:](\\d+))?](.*)").find(line)?.destructured?.let { (m, s, f, text) ->
            LyricLine(m.toLong() * 60_000 + s.toLong() * 1000 + (f.padEnd(3, '0').take(3).toLongOrNull() ?: 0), text.trim())
        }
    }

    /** The queue of [controller]; a row plays that track (SelectTrackJob). */
    @JvmStatic @Composable fun QueueList(items: List<*>, controller: G2.z_2?) {
        val scope = rememberCoroutineScope()
        // Each item is used as a Track if it is one; otherwise it is cast to a MediaItem and
        // mapped to a Track.
        val tracks = items.map { it as? Track ?: TrackMapper.toTrack(z1.G_2.of(it as androidx.media3.common.MediaItem)) }
        Column {
            for (track in tracks) {
                // A tap with no controller does nothing. Otherwise it launches SelectTrackJob with
                // the whole list and the tapped track's id.
                Text(track.title, Modifier.fillMaxWidth().clickable { controller?.let { scope.launch { SelectTrackJob(tracks, TrackPlayer(it), track.id).run() } } }.padding(12.dp))
            }
        }
    }

    /** The track upload in progress: bytes sent of the file. */
    @JvmStatic fun CloudFileDetails(changed: Int, composer: Composer) = composer.restartable(-1808207316, changed, { CombinedReducer(0) }) {
        // Nothing shows until the total is known. The values are integer KB, so 1536 bytes shows
        // as 1.
        val total = CloudState.totalBytes.g()
        if (total > 0) Text("${CloudState.sentBytes.g() / 1024} / ${total / 1024} KB")
    }

    /** The upload's stage, progress and outcome. */
    @JvmStatic fun CloudStatus(changed: Int, composer: Composer) = composer.restartable(-2011545309, changed, { CombinedReducer(3) }) {
        Column {
            when (CloudState.state.value) {
                // A null progress draws the bar at 0.
                UploadState.Sending -> LinearProgressIndicator({ CloudState.progress.value ?: 0f }, Modifier.fillMaxWidth())
                UploadState.Processing -> Text(stringResource(R.string.own_track_processing))
                // In the idle stage there is no progress line, but the result and error below
                // still show.
                UploadState.Idle -> {}
            }
            CloudState.result.value?.let { Text(it) }
            CloudState.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }

    /** The update download's progress. */
    @JvmStatic fun DownloadProgress(changed: Int, composer: Composer) = composer.restartable(598163210, changed, { CombinedReducer(4) }) {
        val progress = ReleaseStore.progress.g()
        // Shown only strictly between 0 and 1; 0.425 gives 42 % after truncation.
        if (progress > 0f && progress < 1f) {
            Column {
                Text(stringResource(R.string.update_downloading, (progress * 100).toInt()))
                LinearProgressIndicator({ progress }, Modifier.fillMaxWidth())
            }
        }
    }

    /** The sign-in error, if any. */
    @JvmStatic fun ErrorState(changed: Int, composer: Composer) = composer.restartable(-1420542217, changed, { CombinedReducer(1) }) {
        val error = SignInState.error.value
        if (error != null) Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(8.dp))
    }

    /**
     * Yandex Music sign-in: the button opens the authorization page; after it the token (or the
     * address it led to) is pasted and sent, or taken from the clipboard.
     */
    @JvmStatic fun YandexLoginSection(changed: Int, composer: Composer) = composer.restartable(1845330741, changed, { CombinedReducer(2) }) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val token = remember { mutableStateOf("") }
        val busy = remember { mutableStateOf(false) }
        val signedIn = remember { mutableStateOf(false) }
        val browserOpened = remember { mutableStateOf(false) }
        val web = remember { mutableStateOf(false) }
        Column(Modifier.padding(8.dp)) {
            // Input is trimmed. When extractAccessToken finds a token in the pasted text, such as
            // a redirect address, only that token is kept.
            OutlinedTextField(token.value, { token.value = SettingsActionsKt.extractAccessToken(it.trim()) ?: it.trim() },
                Modifier.fillMaxWidth(), singleLine = true, keyboardOptions = PlaylistUi.defaults)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Disabled while busy so that only one sign-in runs at a time; case 0 and case 1
                // of YandexLoginAction share the same states.
                Button(onClick = { YandexLoginAction(context, token, scope, busy, signedIn, browserOpened, 0).b() }, enabled = !busy.value) {
                    Text("Yandex")
                }
                // The paste button appears only after browserOpened is set.
                if (browserOpened.value) {
                    TextButton(onClick = { YandexLoginAction(context, token, scope, busy, signedIn, browserOpened, 1).b() }) {
                        Text(stringResource(android.R.string.paste))
                    }
                }
                TextButton(onClick = { web.value = true }) { Text(stringResource(R.string.sign_in)) }
                if (busy.value) CircularProgressIndicator(Modifier.padding(8.dp))
            }
            if (signedIn.value) Text(stringResource(R.string.signed_in))
        }
        // The web sign-in: the authorization page's token goes to PlaylistRowsContent (kind 0), which signs in with it.
        if (web.value) {
            // The value is reassigned on each recomposition, so the callback always holds the
            // current states.
            val onToken = remember { mutableStateOf<Any?>(null) }.apply { value = PlaylistRowsContent(web, token, scope, busy, signedIn, context, browserOpened) }
            val loading = remember { mutableStateOf<Any?>(false) }
            val error = remember { mutableStateOf<Any?>(null) }
            // Dismissing clears web, which removes the dialog and its web view.
            Dialog(onDismissRequest = { web.value = false }) {
                // AuthWebViewBuilder case 1 receives the token callback together with the loading
                // and error states created just above.
                AndroidView({ AuthWebViewBuilder(onToken, loading, error, 1).invoke(it) as android.webkit.WebView }, Modifier.fillMaxSize())
            }
        }
    }
}
