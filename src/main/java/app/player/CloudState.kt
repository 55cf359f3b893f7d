package app.player

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

/** A track upload: its stage, bytes sent of the total, the result or error, and the running job. */
object CloudState {
    @JvmField val state = mutableStateOf(UploadState.Idle)
    @JvmField val progress = mutableStateOf<Float?>(null)
    @JvmField val result = mutableStateOf<String?>(null)
    @JvmField val error = mutableStateOf<String?>(null)
    @JvmField val sentBytes = O.e0_2(0L)
    @JvmField val totalBytes = O.e0_2(0L)
    @JvmField var job: Job? = null

    @JvmStatic fun state(): UploadState = state.value
    @JvmStatic fun getState(): UploadState = state.value
    @JvmStatic fun setState(value: UploadState) { state.value = value }

    /** The name and size the content provider reports for a picked file (size -1 when unknown). */
    @JvmStatic
    fun resolveFile(context: Context, uri: Uri): PickedFile {
        var name: String? = null
        var size = -1L
        runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    name = c.getString(0)
                    if (!c.isNull(1)) size = c.getLong(1)
                }
            }
        }
        return PickedFile(name ?: uri.lastPathSegment ?: "track", size)
    }
}

class PickedFile(@JvmField val displayName: String, @JvmField val size: Long)
