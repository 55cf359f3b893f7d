/*
 * Downloads an update on the IO dispatcher, then passes the result to UpdateSignatureVerifier on
 * the main dispatcher. When the download throws, the error's class name and at most 60 characters
 * of its message are logged, and the verifier receives a null file.
 */
package app.player

import kotlin.coroutines.Continuation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadAndNotify(
    private val context: android.content.Context,
    private val request: ReleaseVariant
) : suspend (CoroutineScope) -> Unit {
    constructor(context: android.content.Context, request: ReleaseVariant, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(context, request)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val file: File? = try { withContext(Dispatchers.IO) { UpdateDownloader(context, request).download() } }
            catch (e: Throwable) { DebugLog.log("update", "download failed: ${e.javaClass.simpleName} ${e.message?.take(60) ?: ""}"); null }
        withContext(Dispatchers.Main) { (UpdateSignatureVerifier(file, context, null) as suspend CoroutineScope.() -> Any?)(this) }
    }
}
