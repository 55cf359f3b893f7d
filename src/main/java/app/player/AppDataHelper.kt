package app.player

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import com.albevel.android.Track
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** PlaylistFetcher's jobs under the name the Java callers use; PlaybackService keeps one as its ready mark. */
class AppDataHelper {
    suspend fun refreshLinkClaim(context: Context, pageId: String, isPull: Boolean, player: G2.z_2) =
        PlaylistFetcher.refreshLinkClaim(context, pageId, isPull, player)

    suspend fun copyMetricsToClipboard(context: Context) = PlaylistFetcher.copyMetricsToClipboard(context)

    suspend fun loadTrackStats(): LoadResult? = PlaylistFetcher.loadTrackStats()

    /** ContinuationWrapper's re-entry: the artist tracks page PlaylistFetcher.fetchArtistTracksPage loaded in that frame. */
    fun fetchArtistTracksPage(@Suppress("UNUSED_PARAMETER") artistId: String?, @Suppress("UNUSED_PARAMETER") sort: String?, @Suppress("UNUSED_PARAMETER") page: Int, @Suppress("UNUSED_PARAMETER") role: String?, frame: kotlin.coroutines.Continuation<*>): Any? =
        (frame as ContinuationWrapper).let { it.label = it.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.result); it.result }

    /** SyncContinuation2's re-entry: PlaylistFetcher.trackProgress, which follows the controller's position, ended (it only throws). */
    fun syncConfig(@Suppress("UNUSED_PARAMETER") player: G2.z_2?, frame: kotlin.coroutines.Continuation<*>): Any? =
        (frame as SyncContinuation2).let { it.label = it.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.result); it.result }

    /** CheckContinuation's re-entry: the profile id PlaylistFetcher.loadProfileId found in that frame. */
    fun runCheck(frame: kotlin.coroutines.Continuation<*>): Any? =
        (frame as CheckContinuation).let { it.label = it.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.result); it.result }

    /**
     * The app's package info; the package manager is asked up to three times, a second apart. Its
     * state frame VersionInfoContinuation resumes here.
     */
    suspend fun loadVersionInfo(context: Context?): PackageInfo? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is VersionInfoContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { packageInfo(context!!) }).startCoroutineUninterceptedOrReturn(VersionInfoContinuation(this, c))
    }

    private suspend fun packageInfo(context: Context): PackageInfo? {
        for (attempt in 1..3) {
            runCatching { return context.packageManager.getPackageInfo(context.packageName, 0) }
            if (attempt < 3) delay(1000)
        }
        return null
    }

    companion object {
        @JvmField val instanceD = AppDataHelper()
        @JvmField val instanceI = instanceD
        @JvmField val sharedInstance = instanceD

        @JvmStatic fun loadOrientedBitmap(context: Context, uri: Uri): Bitmap? = PlaylistFetcher.loadAdjustedBitmap(context, uri)
    }
}
