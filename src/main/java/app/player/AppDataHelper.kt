package app.player

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import com.albevel.android.Track
import kotlinx.coroutines.delay

/** PlaylistFetcher's jobs under the name the Java callers use; PlaybackService keeps one as its ready mark. */
class AppDataHelper {
    suspend fun refreshLinkClaim(context: Context, pageId: String, isPull: Boolean, player: G2.z_2) =
        PlaylistFetcher.refreshLinkClaim(context, pageId, isPull, player)

    suspend fun copyMetricsToClipboard(context: Context) = PlaylistFetcher.copyMetricsToClipboard(context)

    suspend fun loadTrackStats(): LoadResult? = PlaylistFetcher.loadTrackStats()

    /** ContinuationWrapper's re-entry: the artist tracks page PlaylistFetcher.fetchArtistTracksPage loaded in that frame. */
    fun fetchArtistTracksPage(@Suppress("UNUSED_PARAMETER") artistId: String?, @Suppress("UNUSED_PARAMETER") sort: String?, @Suppress("UNUSED_PARAMETER") page: Int, @Suppress("UNUSED_PARAMETER") role: String?, frame: kotlin.coroutines.Continuation<*>): Any? =
        (frame as ContinuationWrapper).let { it.label = it.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(it.result); it.result }

    /** Follows the controller's position for the UI; never returns. */
    suspend fun syncConfig(player: G2.z_2) = PlaylistFetcher.trackProgress(player)

    /** The signed-in user's profile id, when it can be had. */
    suspend fun runCheck(): String? = PlaylistFetcher.loadProfileId()

    /** The app's package info; the package manager is asked up to three times, a second apart. */
    suspend fun loadVersionInfo(context: Context): PackageInfo? {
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
