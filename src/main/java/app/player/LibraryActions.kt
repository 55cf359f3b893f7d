package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.albevel.android.App
import com.albevel.android.Artist
import com.albevel.android.ArtistPrefs
import com.albevel.android.BlockListApi
import com.albevel.android.BlockedArtist
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Playlist
import com.albevel.android.R
import com.albevel.android.Track
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The library's actions where their callers are written here: downloads dropped from Java,
// a user's follow and block, the blocked list, a playlist's like and its edits.

/** [removeCachedKeys] for the Java callers, in the app's scope; [then] runs once the files are gone. */
fun dropCachedKeys(keys: Collection<String>, then: Runnable?) {
    App.scope.launch {
        removeCachedKeys(keys)
        then?.run()
    }
}

/**
 * A user's page actions: follow (ArtistPersister; the library lists followed artists) and block.
 * Blocked, the block button unblocks at once (ToggleAction2 kind 0: UserSyncTask); else it asks
 * first, and the confirm blocks the user (BlockArtistJob), which hides their tracks.
 */
@Composable
fun UserActions(artist: Artist) {
    val scope = rememberCoroutineScope()
    val confirm = remember { mutableStateOf<Any?>(false) }
    val userName = artist.permalink ?: artist.urn
    val blocked = BlockListApi.entries.value.any { it.kind == "user" && it.id == userName }
    val followed = ArtistPrefs.artists.value.let { ArtistPrefs.contains(artist.urn) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { ArtistPersister(artist, 0).b() }) { Text(stringResource(if (followed) R.string.unfollow else R.string.follow)) }
        TextButton(onClick = { ToggleAction2(blocked, scope, userName, confirm, 0).invoke() }) {
            Text(stringResource(if (blocked) R.string.unblock else R.string.block))
        }
    }
    if (confirm.value == true) {
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            text = { Text(stringResource(R.string.block_confirm, artist.name)) },
            confirmButton = {
                TextButton(onClick = {
                    confirm.value = false
                    scope.launch { BlockArtistJob(BlockedArtist("user", userName, artist.name, artist.avatarUrl, listOf(artist.urn))).invoke() }
                }) { Text(stringResource(R.string.block)) }
            },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/** The blocked artists and users, each with its unblock (TrackListContent kind 5), while the track sheet's [visible] is set. */
@Composable
fun BlockedArtistsDialog(visible: MutableState<Any?>) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val entries = BlockListApi.entries.value
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text(stringResource(R.string.track_blocked_artists)) },
        text = { LazyColumn { TrackListContent(entries, scope, context, 5).invoke(this) } },
        confirmButton = { TextButton(onClick = { visible.value = false }) { Text(stringResource(android.R.string.ok)) } },
    )
}

/**
 * Like or unlike a playlist (PlaylistLikeToggle). The liked ones are PlaylistRepository's
 * playlistNames, which the background refresh (CacheRefreshJob) loads once.
 */
@Composable
fun PlaylistLikeButton(playlist: Playlist) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { runCatching { refreshCacheJob() } }
    val liked = PlaylistRepository.playlistNames.value.contains(playlist.urn)
    TextButton(onClick = { scope.launch { PlaylistLikeToggle(playlist).run() } }) {
        Text(stringResource(if (liked) R.string.unlike else R.string.like))
    }
}

/**
 * The edits of one of the user's own playlists ([view]): rename (RenamePlaylistJob: a blank or
 * unchanged title is ignored), private (PlaylistEditAction 0), delete (DeletePlaylistJob, which
 * sets [selection] back to idle), and for each track move up (PlaylistEditAction 2) and remove
 * (PlaylistEditAction 1). Each edit is kept on the device and queued for the server.
 */
@Composable
fun PlaylistEditor(view: PlaylistView, selection: MutableState<Any?>) {
    val scope = rememberCoroutineScope()
    val local = LocalPlaylistManager.playlistsState.value.firstOrNull { !it.deleted && (it.id == view.urn || it.remoteUrn == view.urn) } ?: return
    val renaming = remember { mutableStateOf<String?>(null) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { renaming.value = local.title }) { Text(stringResource(R.string.rename)) }
        Checkbox(local.sharing == "private", { PlaylistEditAction(view, 0).a(it) })
        Text(stringResource(R.string.playlist_private))
        TextButton(onClick = { scope.launch { runJob(DeletePlaylistJob(view, selection, null, 0)) } }) { Text(stringResource(R.string.menu_delete)) }
    }
    local.tracks.forEachIndexed { index, track ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(track.title)
            if (index > 0) {
                TextButton(onClick = {
                    val order = local.tracks.map { it.urn }.toMutableList().apply { add(index - 1, removeAt(index)) }
                    PlaylistEditAction(view, 2).a(order)
                }) { Text(stringResource(R.string.move_up)) }
            }
            TextButton(onClick = { PlaylistEditAction(view, 1).a(track) }) { Text(stringResource(R.string.track_remove)) }
        }
    }
    renaming.value?.let { title ->
        AlertDialog(
            onDismissRequest = { renaming.value = null },
            text = { OutlinedTextField(title, { ValueSetterCallback(renaming, 0).invoke(it) }) },
            confirmButton = {
                TextButton(onClick = {
                    renaming.value = null
                    scope.launch { runJob(RenamePlaylistJob(view, null), title) }
                }) { Text(stringResource(android.R.string.ok)) }
            },
        )
    }
}

/**
 * The track sheet's "Add to playlist" (its [visible] state): the local playlists (TrackListContent
 * kind 6: a tap adds the track) and a new one holding the track (TitleToastAction), named in a
 * dialog whose OK waits for a title.
 */
@Composable
fun AddToPlaylistDialog(track: Track, visible: MutableState<Any?>) {
    val context = LocalContext.current
    val naming = remember { mutableStateOf<String?>(null) }
    val private = remember { mutableStateOf(false) }
    val close = remember(visible) { object : e4.Function0 { override fun invoke(): Any? { visible.value = false; return Unit } } }
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text(stringResource(R.string.track_add_to_playlist)) },
        text = { LazyColumn { TrackListContent(track, context, close, 6).invoke(this) } },
        confirmButton = { TextButton(onClick = { naming.value = "" }) { Text(stringResource(R.string.new_playlist)) } },
    )
    naming.value?.let { title ->
        AlertDialog(
            onDismissRequest = { naming.value = null },
            text = {
                Column {
                    OutlinedTextField(title, { ValueSetterCallback(naming, 1).invoke(it) }, label = { Text(stringResource(R.string.new_playlist)) }, singleLine = true)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(private.value, { private.value = it })
                        Text(stringResource(R.string.playlist_private))
                    }
                }
            },
            confirmButton = {
                TextButton(enabled = title.isNotBlank(), onClick = {
                    naming.value = null
                    visible.value = false
                    TitleToastAction(track, context, 0).h(title, private.value)
                }) { Text(stringResource(android.R.string.ok)) }
            },
        )
    }
}

/**
 * The library's settings (the settings screen's downloads section): the playlist sync switch
 * (ToggleAction's switch row, SyncToggle; turned on, the library syncs at once, SyncCoroutine), the cache period (ButtonAndMenuContent: a button and its menu of
 * CacheDaysAction items, in a dialog: a DropdownMenu's popup never settles under Robolectric) and
 * clearing the cache ([clearCache]).
 */
@Composable
fun LibrarySettings() {
    val scope = rememberCoroutineScope()
    val on = SyncWorker.syncEnabled.value
    Show(ToggleAction(on, stringResource(R.string.sync), e4.Function0 {
        scope.launch {
            SyncToggle(!on).syncToggle()
            if (!on) runCatching { sync() }
        }
    }, 0))
    val menu = remember { mutableStateOf(false) }
    val period = remember { mutableStateOf("") }
    Button(onClick = { menu.value = true }) { ButtonAndMenuContent(0, menu, period).g(this, O.o_2.of(currentComposer), 0) }
    if (menu.value) AlertDialog({ menu.value = false }, {}, text = { Column { ButtonAndMenuContent(1, menu, period).g(this, O.o_2.of(currentComposer), 0) } })
    TextButton(onClick = { App.scope.clearCache() }) { Text(stringResource(R.string.clear_cache)) }
}

/**
 * Clears the stream cache: each track's offline copies (ClearCacheJob, by spool name) and, for each
 * track in the player's media cache, its entries and offline state (UrnRemoveJob).
 */
fun CoroutineScope.clearCache() {
    for (file in OfflineCacheKeys.spoolFiles()) launchJob(ClearCacheJob(file.nameWithoutExtension, null))
    val keys = MediaCache.cache?.real?.keys.orEmpty().map { it.removeSuffix("|hq") }.toSet()
    for (key in keys) launchJob(UrnRemoveJob(key, null))
}

/** Runs a compiled suspend lambda (a SuspendLambda of one argument and its continuation, or of the continuation alone). */
@Suppress("UNCHECKED_CAST")
private suspend fun runJob(job: Any, argument: Any? = null) {
    if (argument == null) (job as suspend () -> Any?)() else (job as suspend (Any?) -> Any?)(argument)
}

/** Launches a compiled coroutine body that takes the scope (RepairDownloadJob, UrnRemoveJob, ClearCacheJob). */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchJob(job: Any, context: CoroutineContext = EmptyCoroutineContext) = launch(context, block = job as suspend CoroutineScope.() -> Unit)
