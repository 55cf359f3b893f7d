package app.player

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/** What the content provider reports for the local files of an upload. */
object LocalTrackLoader {
    /** The request's audio file (with [artwork], its artwork file) as the provider names and sizes it; null when it has none. */
    @JvmStatic
    fun load(resolver: ContentResolver, request: UploadRequest, artwork: Boolean): PickedFile? =
        (if (artwork) request.artwork else request.audio)?.uri?.let { file(resolver, it) }

    /** The name and size the content provider reports for a picked file (size -1 when unknown). */
    @JvmStatic
    fun file(resolver: ContentResolver, uri: Uri): PickedFile {
        var name: String? = null
        var size = -1L
        runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    name = c.getString(0)
                    if (!c.isNull(1)) size = c.getLong(1)
                }
            }
        }
        return PickedFile(name ?: uri.lastPathSegment ?: "track", size)
    }
}
