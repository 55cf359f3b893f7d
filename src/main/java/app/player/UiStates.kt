package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.concurrent.atomic.AtomicInteger

/** The signed-in session shown at the root: the current profile and whether one is signed in. */
object SessionState {
    @JvmField val current = mutableStateOf<Any?>(null)
    @JvmField val holder = current
    @JvmField val signedIn = SessionManager.sessionActive
}

/** The sign-in screen: a request running, the last error. */
object SignInState {
    @JvmField val loading = LoginManager.loading
    @JvmField val error = LoginManager.statusMessage
}

/** The session check after a 401: one is pending, it came from a stream, when it last refreshed. */
object AuthState {
    @JvmField val authenticated = mutableStateOf(false)
    @JvmField val streamOk = mutableStateOf(false)
    @JvmField var lastRefresh = 0L
}

/** A device link the app was opened with (SharedUiStates): its url, whether it pulls, whether it was taken up. */
object IncomingLink {
    @JvmField val url = SharedUiStates.sharedValue
    @JvmField val pending = SharedUiStates.primaryFlag
    @JvmField val handled = SharedUiStates.secondaryFlag
}

/** Flipped to make the root screen refresh. */
object RefreshSignal {
    @JvmField val toggle = mutableStateOf(false)
}

object DialogStates {
    @JvmStatic fun setVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
}

object StateHelpers {
    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
}

/** A request waiting for its dialog, and the shuffle flag the queue shows. */
object RequestIdGenerator {
    @JvmField val pendingFlag = mutableStateOf(false)
    @JvmField val shuffleEnabled = NetworkUtils.shuffle
}

/** The device equalizer's bands, levels and presets, once read. */
object EqualizerState {
    @JvmField val info = mutableStateOf<EqInfo?>(null)
}

/** Lines collected for sharing as text. */
/** The lines the log share sends: the debug log's entries, newest first. */
object ShareBuffer {
    @JvmField val lines: List<String> = object : AbstractList<String>() {
        override val size get() = DebugLog.entries.size
        override fun get(index: Int) = DebugLog.entries[index].toString()
    }
}

object ShareSheet {
    @JvmField val localState = staticCompositionLocalOf<MutableState<Boolean>?> { null }
}

object DialogLocals {
    @JvmField val current = staticCompositionLocalOf<MutableState<Boolean>?> { null }
}

/** Bumped on every library change (likes, playlists) so lists reload. */
object LibraryEvents {
    @JvmField val changes = mutableStateOf(0)
}

/** The revision followed-artist lists key on. */
object ArtistRevision {
    @JvmField val revision = mutableStateOf(0)
}

/** Tracks queued by the recommendations, and a revision bumped when one of them is disliked. */
object RecommendationQueue {
    @JvmField val urns: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    @JvmField val revision = AtomicInteger()
    @JvmStatic fun contains(urn: String): Boolean = urn in urns
}

/** Whether more wave tracks are being fetched. */
object WaveCursor {
    @JvmField val loading = mutableStateOf(false)
    @JvmStatic fun setLoading(value: Boolean) { loading.value = value }
}

object WaveSeed {
    @JvmStatic fun current(): String? = RadioSessionHolder.session.seedUrn
}

object PlaybackDefaults
