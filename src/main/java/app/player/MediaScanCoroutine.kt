package app.player

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Handles the Uri off the main thread, then reports the outcome on it.
internal suspend fun MediaScanCoroutine(context: Context, protoStream: Uri) {
    val count = withContext(Dispatchers.IO) { ScanUriCoroutine(context, protoStream) }
    // Runs only after the scan returns; an exception there skips reporting.
    withContext(Dispatchers.Main) { ScanResultCoroutine(context, count) }
}
