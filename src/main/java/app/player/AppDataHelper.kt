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

    suspend fun fetchArtistTracksPage(artistId: String, sort: String, page: Int, role: String): Pair<List<Track>, Boolean> =
        PlaylistFetcher.fetchArtistTracksPage(artistId, sort, page, role)

    /** Follows the controller's position for the UI; never returns. */
    suspend fun syncConfig(player: G2.z_2) = PlaylistFetcher.trackProgress(player)

    /** The signed-in user's profile id, when it can be had. */
    suspend fun runCheck(): String? = PlaylistFetcher.loadProfileId()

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
