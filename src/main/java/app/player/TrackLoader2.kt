/*
 * Starts playback for a car scenario. play first asks handleRequest, on the main dispatcher,
 * whether the request is already handled. If not, it fetches tracks for the scenario's source
 * through fetchTracks, filters them, optionally shuffles them, and passes them to startPlayback on
 * the main dispatcher. Both helpers get a controller from connectController, which turns a
 * listener callback into a suspending call, and release it in a finally block, so each connection
 * lasts one call.
 */
package app.player

import android.content.Context
import android.os.Bundle
import bridge.ListenerBinder
import com.albevel.android.ApiClient
import com.albevel.android.CarScenario
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Track
import com.albevel.android.TrackCache
import compat.ContextExecutors
import concurrent.LooperExecutor
import filter.FilterHolder
import image.CachedImageLoader
import image.ContextImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import session.ConfigHolder
import session.ControllerCallbacks
import session.ControllerListener
import session.ControllerTask
import session.ControllerToken
import util.LooperUtils

object TrackLoader2 {

    @JvmField @Volatile var requestCounter = 0L

    /**
     * Builds the controller config, posts a ControllerTask to the current looper's handler, and
     * registers a ListenerBinder that is handed cont, so the coroutine stays suspended until that
     * binder is called.
     */
    @JvmStatic
    suspend fun connectController(context: Context, sessionToken: ControllerToken): ConfigHolder =
        suspendCancellableCoroutine { cont ->
            val token = sessionToken
            val extras = Bundle.EMPTY
            val callbackHolder = ControllerListener(0, false)
            val looper = LooperUtils.currentLooper()
            val listener = ControllerCallbacks(looper)

            // A legacy session token gets an image-loading FilterHolder as the browser config; any
            // other token passes null.
            val browserConfig = if (token.impl.isLegacy()) {
                val tree = ContextImageLoader(context)
                FilterHolder(7, CachedImageLoader(tree))
            } else null

            val config = ConfigHolder(
                context, sessionToken, extras, callbackHolder, looper, listener, browserConfig,
            )

            LooperUtils.runOnHandler(android.os.Handler(looper), ControllerTask(listener, config, 0))

            val binder = ListenerBinder(3, listener, cont)
            // On API 28 and above the context's main executor is used; older versions wrap a
            // Handler on the main looper, so listener callbacks run on the main thread either way.
            val executor: java.util.concurrent.Executor =
                if (android.os.Build.VERSION.SDK_INT >= 28) ContextExecutors.mainExecutor(context)
                else LooperExecutor(android.os.Handler(context.mainLooper))
            listener.addListener(binder, executor)

            // If the caller is cancelled while waiting, the cause goes to a CallbackAction for
            // this listener.
            cont.invokeOnCancellation { CallbackAction(0, listener).invoke(it) }
        }

    /** A car scenario's tracks loaded and played ([play]) in the frame LoadContinuation2, which resumes here. */
    @JvmStatic
    suspend fun loadTracks(context: Context?, label: String?, scenario: CarScenario?): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is LoadContinuation2 && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.value); Unit }
        else (suspend { play(context!!, label!!, scenario!!) }).startCoroutineUninterceptedOrReturn(LoadContinuation2(c))
    }

    private suspend fun play(context: Context, label: String, scenario: CarScenario) {
        val handled = withContext(Dispatchers.Main) {
            handleRequest(context, label, scenario)
        }
        // True means autoplay is off or the player is already playing, so nothing is fetched.
        if (handled) return

        // Offline means no network or offline mode; offline lists keep only downloaded tracks.
        val online = TrackMapper.isNetworkAvailable(context) && !AppStorage.isOfflineMode()
        var tracks = fetchTracks(scenario.source, online)
        if (!online) tracks = tracks.filter { TrackCache.isDownloaded(it.id) }

        // The downloads fallback runs before the playable and blocked filter below, so fallback
        // tracks are filtered as well.
        if (tracks.isEmpty() && scenario.source != "downloads") {
            Log2.log("car", "source is empty, falling back to downloads")
            tracks = TrackCache.downloadedTracks()
        }
        tracks = tracks.filter { TextUtils2.isPlayable(it) && !FlowOps.isBlockedTrack(it) }

        if (scenario.shuffle) tracks = tracks.shuffled()
        // Checked after filtering, so a source whose tracks are all unplayable or blocked ends
        // here without connecting a controller.
        if (tracks.isEmpty()) {
            Log2.log("car", "$label: nothing to play")
            return
        }

        withContext(Dispatchers.Main) {
            startPlayback(context, label, scenario, tracks)
        }
    }

    @JvmStatic
    fun describeState(controller: ConfigHolder): String {
        // Codes 1 to 3 get names; any other value is reported as ended.
        val state = when (controller.playbackState()) {
            1 -> "idle"
            2 -> "buffering"
            3 -> "ready"
            else -> "ended"
        }
        val suppressed = if (controller.suppressionReason() != 0) " suppressed=${controller.suppressionReason()}" else ""
        val error = controller.playerError()?.let { " error=${it.codeName()}" } ?: ""
        // For example, a playing, ready player with suppression reason 1 and no error gives
        // "playing=true play=true state=ready suppressed=1".
        return "playing=${controller.isPlaying()} play=${controller.playWhenReady()} " +
                "state=$state$suppressed$error"
    }

    suspend fun fetchTracks(source: String, online: Boolean): List<Track> {
        if (source == "liked") {
            // Offline, or a failed request, gives null, which falls back to the downloaded tracks
            // that LikedPrefs marks as liked.
            val liked = if (online) runCatching {
                ApiClient.likedTracks(0, 100)
            }.getOrNull()?.tracks
            else null
            return liked ?: TrackCache.downloadedTracks().filter { LikedPrefs.isLiked(it.id) }
        }
        if (source == "wave") {
            val wave = if (online) runCatching { ApiClient.waveTracks(null).getOrThrow() }
                .getOrNull()
            else null
            // A null or empty wave list is replaced by FallbackTracks.load().
            return if (wave.isNullOrEmpty()) FallbackTracks.load() else wave
        }
        if (source == "downloads") return TrackCache.downloadedTracks()
        if (source.startsWith("playlist:")) {
            val id = source.removePrefix("playlist:")
            // A failed load, online or not, falls back to the locally stored playlist with that
            // id, and to an empty list if none exists.
            val remote = runCatching {
                SyncWorker.loadPlaylist(id, 0, online, !online).getOrThrow()
            }.getOrNull()
            return remote
                ?: LocalPlaylistManager.find(id)?.tracks.orEmpty()
        }
        // Any other source yields no tracks, which play then replaces with downloads.
        return emptyList()
    }

    /** [fetchTracks] with its state in the frame RetryContinuation3, which resumes here. */
    suspend fun load(source: String?, online: Boolean): List<Track> = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is RetryContinuation3 && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { fetchTracks(source!!, online) }).startCoroutineUninterceptedOrReturn(RetryContinuation3(this, c))
    }
}

/**
 * Before anything is fetched: a scenario without autoplay, or a player already playing, needs
 * nothing more. Returns whether the request is handled.
 */
internal suspend fun handleRequest(context: Context, label: String, scenario: CarScenario): Boolean {
    if (!scenario.autoPlay) {
        Log2.log("car", "$label: autoplay is off")
        return true
    }
    // A controller is connected just for this check and released in finally, even when isPlaying
    // throws.
    val controller = TrackLoader2.connectController(context, playbackToken(context))
    try {
        if (!controller.isPlaying) return false
        Log2.log("car", "$label: already playing")
        return true
    } finally {
        controller.release()
    }
}

/** Plays [tracks] from the first one. */
internal suspend fun startPlayback(context: Context, label: String, scenario: CarScenario, tracks: List<Track>) {
    val controller = TrackLoader2.connectController(context, playbackToken(context))
    try {
        // Index 0 and position 0 ms start playback at the beginning of the first track.
        controller.setMediaItems(tracks.map { TrackMapper.toMediaItem(it) }, 0, 0L)
        controller.prepare()
        controller.play()
        Log2.log("car", "$label: ${tracks.size} tracks from ${scenario.source}, ${TrackLoader2.describeState(controller)}")
    } finally {
        controller.release()
    }
}
