/*
 * Runs the settings' import and backup entries and the dialogs they open. Entries keeps one string
 * naming the open dialog, and each dialog's dismiss sets it back to "", so only one dialog shows
 * at a time. ImportDialog keeps its form in remembered states and hands the state objects
 * themselves to ServiceLoginAction. When a Spotify sign-in is needed, the link waits in
 * pendingLink until the sign-in panel delivers a token, and then it is downloaded. UploadDialog
 * holds seven field states, resolves the picked audio file in the background, and enables its
 * button only once that file resolves.
 */
package app.player

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The import dialog: a Spotify, Yandex Music or YouTube list link imported into the library
 * (ServiceLoginAction), the service's sign-in (Spotify's web sign-in panel, Yandex's section), the
 * import guide (ImportDialogContent) and the running import's status.
 */
object ImportUi {
    /**
     * Each key is stored in the service state and picks the service section below. The first key,
     * "spotify", matches the dialog's starting value.
     */
    private val services = listOf("spotify" to "Spotify", "yandex" to "Yandex Music", "youtube" to "YouTube")

    /**
     * The settings' entries: the import dialog, a device link offering this account (a QR code),
     * the backup of the local playlists written to a file and read back (UriLauncher, PickerLauncher), a track
     * upload, and a local audio file imported into the downloads (PickerLauncher 9, MediaScanCoroutine).
     */
    @JvmStatic @Composable fun Entries() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Holds "" for none, or "import", "link" or "upload". The when below has no else branch,
        // so any other value shows nothing.
        var open by remember { mutableStateOf("") }
        // The export and restore launchers differ only in their contract and in the number they
        // pass to UriLauncher along with the returned Uri.
        val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { UriLauncher(scope, context, 1).invoke(it) }
        val restore = rememberLauncherForActivityResult(O3.t_2(false)) { UriLauncher(scope, context, 0).invoke(it) }
        // A cancelled pick gives a null Uri, which is ignored. The scan runs in the composition's
        // scope, so it is cancelled if Entries leaves the composition.
        val audio = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { scope.launch { MediaScanCoroutine(context, it) } } }
        OptionRow(stringResource(R.string.import_title), null) { open = "import" }
        OptionRow(stringResource(R.string.link_device), null) { open = "link" }
        // The backup and audio rows launch pickers through PickerLauncher with numbers 4, 5 and 9.
        // The other rows only set open.
        OptionRow(stringResource(R.string.backup_export), null) { PickerLauncher(e.j_2(export), 4).b() }
        OptionRow(stringResource(R.string.backup_import), null) { PickerLauncher(e.j_2(restore), 5).b() }
        OptionRow(stringResource(R.string.upload_title), null) { open = "upload" }
        OptionRow(stringResource(R.string.import_audio), null) { PickerLauncher(e.j_2(audio), 9).b() }
        when (open) {
            "import" -> ImportDialog { open = "" }
            "link" -> SignInUi.QrLinkDialog(true) { open = "" }
            "upload" -> UploadDialog { open = "" }
        }
    }

    @JvmStatic @Composable fun ImportDialog(onDismiss: () -> Unit) {
        val context = LocalContext.current
        // Every state here is remembered inside the dialog. Closing it removes it from the
        // composition, so a reopened dialog starts again with Spotify, an empty link, new playlist
        // and match on, and cache off.
        val service = remember { mutableStateOf("spotify") }
        val link = remember { mutableStateOf("") }
        val newPlaylist = remember { mutableStateOf(true) }
        val match = remember { mutableStateOf(true) }
        val cache = remember { mutableStateOf(false) }
        // Holds a link that waits for the Spotify sign-in. The token callback downloads it and
        // clears it.
        val pendingLink = remember { mutableStateOf<String?>(null) }
        val loginRequested = remember { mutableStateOf(false) }
        val spotifyState = remember { mutableStateOf<String?>(null) }
        val youtubeLogin = remember { mutableStateOf(false) }
        val guideOpened = remember { mutableStateOf(false) }
        // Read on each composition. A null value hides the status lines below.
        val status = ServiceLinks.status.value
        // The confirm button passes the MutableState objects rather than their values, so
        // ServiceLoginAction can read and set them, for example pendingLink and loginRequested.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { ServiceLoginAction(service.value, context, link, newPlaylist, match, cache, pendingLink, loginRequested).b() }) {
                    Text(stringResource(R.string.import_start))
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.import_title)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Switching the chip swaps only the service section below. The link text and
                    // toggles keep their values across switches.
                    Row { for ((key, label) in services) FilterChipUi.Chip(service.value == key, label, null) { service.value = key } }
                    OutlinedTextField(link.value, { link.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                        label = { Text(stringResource(R.string.import_link)) }, keyboardOptions = PlaylistUi.defaults)
                    PlaylistUi.ToggleRow(stringResource(R.string.import_new_playlist), newPlaylist.value) { newPlaylist.value = !newPlaylist.value }
                    PlaylistUi.ToggleRow(stringResource(R.string.import_cache), cache.value) { cache.value = !cache.value }
                    when (service.value) {
                        "youtube" -> {
                            // The match toggle is shown only for YouTube, yet match is still
                            // passed to ServiceLoginAction for every service.
                            PlaylistUi.ToggleRow(stringResource(R.string.import_match), match.value) { match.value = !match.value }
                            // The panel stays open while youtubeLogin is true, and its close
                            // action sets it back to false.
                            if (youtubeLogin.value) YoutubeSignIn(youtubeLogin)
                            else TextButton(onClick = { youtubeLogin.value = true }) { Text(stringResource(R.string.import_link_youtube)) }
                        }
                        "yandex" -> Show(CombinedReducer(2))
                        else -> if (loginRequested.value || spotifyState.value == "login" || status?.error == "sp_token") {
                            // Shown when a sign-in was requested, when spotifyState is "login", or
                            // when the status error is "sp_token", the code SpotifyClient.get
                            // throws on HTTP 401.
                            SpotifySignIn(StateSetter(0, spotifyState, loginRequested)) { token, expiresAt ->
                                NetworkUtils.saveAccessToken(expiresAt, token)
                                spotifyState.value = null
                                loginRequested.value = false
                                // The states are reset first so the panel hides. The pending link
                                // is then imported with the toggles' current values and cleared,
                                // so a later token won't import it again.
                                pendingLink.value?.let { DownloadRepository.downloadSpotify(context, it, newPlaylist.value, cache.value) }
                                pendingLink.value = null
                            }
                        } else {
                            // SpotifyLoginAction is told whether Spotify credentials are set and
                            // may change spotifyState. A value of "login" brings up the panel
                            // above.
                            TextButton(onClick = { SpotifyLoginAction(AppSettings.hasSpotifyCredentials(), context, spotifyState).invoke() }) {
                                Text(stringResource(R.string.import_link_spotify))
                            }
                        }
                    }
                    if (status != null) {
                        // For example, "Mix: running 12/40". A null state leaves a blank in its
                        // place.
                        Text("${status.title}: ${status.state ?: ""} ${status.found}/${status.total}", style = MaterialTheme.typography.bodySmall)
                        status.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                    // The guide is always shown last and receives the selected service key.
                    Show(ImportDialogContent(null, guideOpened, context, service.value, false))
                }
            },
        )
    }

    /** Spotify's web sign-in panel (PlaylistPanelContent kind 0): the page's token goes to [onToken] once; its button closes it ([onClose]). */
    @Composable private fun SpotifySignIn(onClose: e4.a_2, onToken: (String, Long) -> Unit) {
        // The state is refreshed with the latest onToken on every composition, so the panel, which
        // keeps the state object, calls the current lambda rather than the first one.
        val callback = remember { mutableStateOf(onToken) }.apply { value = onToken }
        val loading = remember { mutableStateOf(false) }
        // Remembered, so the flag survives recompositions, and the panel can use it to deliver the
        // token only once.
        val attached = remember { AtomicBoolean(false) }
        // A verticalScroll column gives its children unbounded height, so the panel needs a fixed
        // height.
        Column(Modifier.fillMaxWidth().height(360.dp)) {
            Show(PlaylistPanelContent(onClose, loading, attached, callback, 0))
        }
    }

    /**
     * YouTube's web sign-in panel (PlaylistPanelContent kind 1): FlagPoller looks for the page's cookie each
     * second and hands it to TrackListContent 3, which stores it, closes the panel ([open]) and looks up the account.
     */
    @Composable private fun YoutubeSignIn(open: MutableState<Boolean>) {
        val context = LocalContext.current
        // The callback starts as TrackListContent kind 3 on the app-wide scope, not the dialog's
        // scope.
        val callback = remember { mutableStateOf<Any?>(TrackListContent(context, com.albevel.android.App.scope, open, 3)) }
        val loading = remember { mutableStateOf(false) }
        val attached = remember { AtomicBoolean(false) }
        // Keyed on the remembered flag, so the poller starts once when the panel appears and is
        // cancelled when it leaves.
        LaunchedEffect(attached) { FlagPoller(attached, callback) }
        Column(Modifier.fillMaxWidth().height(360.dp)) {
            Show(PlaylistPanelContent(e4.Function0 { open.value = false; Unit }, loading, attached, callback, 1))
        }
    }

    /**
     * A local audio file and its cover uploaded as the user's track (ServiceLoginAction's upload form):
     * the files are picked (PickerLauncher 7, 8) and named as the provider names them (LoadLocalTracks),
     * the fields start from MetadataValueProvider; the upload's stage and bytes show below.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable fun UploadDialog(onDismiss: () -> Unit) {
        val context = LocalContext.current
        // Created once. Indexes 0 to 4 are cover, title, genre, tags and description, 5 is the
        // private flag, and 6 holds the audio Uri as a string.
        val fields = remember { (0..6).map { MetadataValueProvider(null, it).invoke() as MutableState<Any?> } }
        val (cover, title, genre, tags, description) = fields
        val audio = fields[6]
        val pickAudio = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { audio.value = it.toString() } }
        val pickCover = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { cover.value = it.toString() } }
        // Restarts whenever a new audio Uri is picked. It stays null until LoadLocalTracks returns
        // on the IO dispatcher, and a null file keeps the upload button disabled.
        val file by produceState<PickedFile?>(null, audio.value) {
            // Only the audio Uri matters for naming the file, so the other request fields are left
            // empty.
            val request = UploadRequest(UploadOption((audio.value as String?)?.let(Uri::parse)), null, "", "", "", "", false)
            value = withContext(Dispatchers.IO) { (LoadLocalTracks(context.contentResolver, request, null) as suspend CoroutineScope.() -> PickedFile?)(this) }
        }
        // The confirm button parses the stored Uri strings again and passes the live field states,
        // including the private flag at index 5.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    ServiceLoginAction(context, UploadOption((audio.value as String?)?.let(Uri::parse)), UploadOption((cover.value as String?)?.let(Uri::parse)),
                        title, description, genre, tags, fields[5]).b()
                }, enabled = file != null) { Text(stringResource(R.string.upload_start)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.upload_title)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    TextButton(onClick = { PickerLauncher(e.j_2(pickAudio), 7).b() }) {
                        val picked = file
                        // Shows the file's display name once it resolves, and a placeholder drawn
                        // in the primary color until then.
                        if (picked != null) Text(picked.displayName) else TextButtonContent(MaterialTheme.colorScheme.primary.value.toLong()).g(this, O.o_2.of(currentComposer), 0)
                    }
                    // The label changes once a cover Uri is stored.
                    TextButton(onClick = { PickerLauncher(e.j_2(pickCover), 8).b() }) { Text(stringResource(if (cover.value == null) R.string.upload_cover else R.string.upload_cover_set)) }
                    for ((state, label) in listOf(title to R.string.upload_name, genre to R.string.upload_genre, tags to R.string.upload_tags, description to R.string.upload_description)) {
                        // These four fields must hold Strings, since each value is cast before it
                        // is shown.
                        OutlinedTextField(state.value as String, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
                    }
                    // Any value other than true counts as off, and a tap sets the flag to true
                    // exactly when it was not already true.
                    PlaylistUi.ToggleRow(stringResource(R.string.upload_private), fields[5].value == true) { fields[5].value = fields[5].value != true }
                    // The upload's status rows, from CombinedReducer kinds 3 and 0, sit under the
                    // form.
                    Show(CombinedReducer(3))
                    Show(CombinedReducer(0))
                }
            },
        )
    }
}
