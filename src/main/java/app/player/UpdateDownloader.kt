/*
 * Fetches a release APK into the app cache, writing to a partial file and renaming it only after
 * the stream ends, and reports fractional progress on the main thread. The blocking call and the
 * copy loop run on the caller's coroutine, and each chunk read switches to Dispatchers.Main for
 * the progress update.
 */
package app.player

import android.content.Context
import com.albevel.android.ApiClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Request

internal class UpdateDownloader(
    private val context: Context,
    private val request: ReleaseVariant,
) {
    /** Downloads the release into the cache and returns the APK file, or null on failure. */
    suspend fun download(): File? {
        val dir = File(context.cacheDir, "updates").apply { mkdirs() }
        // Clears earlier downloads so a stale update.apk or half-written part file is never
        // returned.
        dir.listFiles()?.forEach { it.delete() }
        val target = File(dir, "update.apk")
        val part = File(dir, "update.part")

        val http = Request.Builder()
            .url(request.url)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        ApiClient.httpClient().real.newCall(http).execute().use { response ->
            if (!response.isSuccessful) {
                Log2.log("update", "http ${response.code}")
                return null
            }
            val body = response.body ?: return null
            // contentLength() is -1 when the server omits it, so the release's declared size is
            // used instead; when both are unknown, no progress is posted.
            val total = body.contentLength().takeIf { it > 0 } ?: request.size
            var done = 0L
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // For example, 32 MB read of 64 MB gives 0.5; the clamp holds 1.0 when
                            // the fallback size is smaller than the real body.
                            val fraction = (done.toFloat() / total).coerceIn(0f, 1f)
                            withContext(Dispatchers.Main, DownloadProgressUpdate(fraction, null))
                        }
                    }
                }
            }
        }
        // An empty part file or a failed rename returns null, so a file is returned only when the
        // whole stream was written.
        if (part.length() <= 0 || !part.renameTo(target)) return null
        Log2.log("update", "${request.version}: ${target.length() / 1024} KB")
        return target
    }
}

/** Shows the update download's progress (0..1) on the main thread: WeightedSuspendLambda sets it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun DownloadProgressUpdate(fraction: Float, completion: kotlin.coroutines.Continuation<*>?) =
    WeightedSuspendLambda(fraction, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
