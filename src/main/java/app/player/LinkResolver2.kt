package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Playlist
import com.albevel.android.ResolveResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// ─────────────────────────────────────────────────────────────────────────
// LinkResolver — resolves a SoundCloud link into a track, playlist or
// user. Failures are logged and returned as LinkResult.Failed.
// ─────────────────────────────────────────────────────────────────────────

object LinkResolver2 {

    val soundCloudUrlRegex = Regex(
        pattern = "^(https?://)?((www|m|on)\\.)?soundcloud\\.(com|app\\.goo\\.gl)/\\S+$",
        option = RegexOption.IGNORE_CASE,
    )

    /**
     * Trimming lets pasted text with surrounding spaces or a trailing newline match.
     */
    fun isSoundCloudUrl(text: String): Boolean = soundCloudUrlRegex.matches(text.trim())

    fun unresolved(message: String): LinkResult {
        Log2.log("link", message)
        return LinkResult.Failed(message)
    }

    // Resolve a link to a typed LinkResult. The caller decides what to do
    // with each kind. Its state frame ResolveContinuation resumes into resolve(null, frame).
    @JvmName("resolveLink")
    suspend fun resolve(input: String): LinkResult = suspendCoroutineUninterceptedOrReturn { c ->
        @Suppress("UNCHECKED_CAST")
        (suspend { resolveBody(input) }).startCoroutineUninterceptedOrReturn(ResolveContinuation(this, c) as Continuation<Any?>)
    }

    fun resolve(@Suppress("UNUSED_PARAMETER") input: String?, frame: Continuation<*>): Any? =
        (frame as ResolveContinuation).let { it.labelBits = it.labelBits and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.result); it.result }

    private suspend fun resolveBody(input: String): LinkResult {
        // Only host and path are logged; the scheme and the query string are cut off.
        Log2.log("link", "open ${input.substringAfter("://").substringBefore('?')}")
        val r: ResolveResult? = try {
            withContext(Dispatchers.IO) { ApiClient.resolve(input) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log2.log("link", "resolve error: ${e.javaClass.simpleName}")
            null
        }
        if (r == null) return unresolved("resolve gave nothing")

        return when (r.kind()) {
            "track" -> {
                // Reuse the client's cached track when it has the same URN
                // and a title; otherwise fetch the track.
                val cached = ApiClient.cachedTrack
                // A cached track with an empty title or another URN is not reused; the track is
                // fetched again.
                val track = if (cached != null && cached.urn == r.urn && cached.title.isNotEmpty()) {
                    cached
                } else {
                    // A fetch that throws and one that returns null both end as Failed.
                    val fetched = runCatching { ApiClient.fetchTrack(r.urn) }.getOrNull()
                    if (fetched == null) return unresolved("track ${r.urn} not loaded")
                    fetched
                }
                // Skip tracks that cannot be played.
                if (!TrackPlayback.isPlayable(track)) {
                    return unresolved("track ${r.urn} is locked (${track.policy})")
                }
                LinkResult.ResolvedTrack(track)
            }
            "playlist" -> LinkResult.ResolvedPlaylist(
                Playlist(urn = r.urn, title = r.title ?: ""),
            )
            "user" -> LinkResult.ResolvedUser(userUrn = r.urn)
            else -> unresolved("unsupported kind ${r.subtype} (${r.urn})")
        }
    }
}
