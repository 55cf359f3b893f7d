/*
 * Serves artwork bitmaps to the media session as futures. decodeBitmap decodes bytes it is given;
 * loadBitmap first reads the bytes over HTTP or from a file. Both run ArtworkDecoder on one
 * single-thread executor shared by every instance, so loads queue one after another.
 */
package app

import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.common.util.BitmapLoader
import app.player.ApiException
import app.player.ArtworkDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import java.io.IOException
import java.util.concurrent.Executors

/** Artwork for the media session and its notification: http(s) images through the app's HTTP client, other uris as files. */
class MetadataProvider(private val client: http.HttpClient) : BitmapLoader {
    override fun supportsMimeType(mimeType: String): Boolean = mimeType.startsWith("image/")

    @Suppress("UNCHECKED_CAST")
    override fun decodeBitmap(data: ByteArray): ListenableFuture<Bitmap> = executor.submit(ArtworkDecoder(data)) as ListenableFuture<Bitmap>

    /**
     * Reading and decoding both run inside the submitted task, so a network, HTTP-status or file
     * error fails the returned future instead of throwing to the caller.
     */
    override fun loadBitmap(uri: Uri): ListenableFuture<Bitmap> = executor.submit<Bitmap> { ArtworkDecoder(read(uri)).call() as Bitmap }

    private fun read(uri: Uri): ByteArray {
        if (uri.scheme == "http" || uri.scheme == "https") {
            // use closes the response on the normal return and when ApiException is thrown for a
            // non-2xx code.
            client.real.newCall(okhttp3.Request.Builder().url(uri.toString()).build()).execute().use { response ->
                if (!response.isSuccessful) throw ApiException(response.code)
                return response.body!!.bytes()
            }
        }
        // Any scheme other than http or https is read as a local file path; a uri with no path
        // fails with IOException.
        return java.io.File(uri.path ?: throw IOException("no path: $uri")).readBytes()
    }

    private companion object {
        /**
         * Kept in the companion so all instances share this one worker thread.
         */
        val executor: ListeningExecutorService = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor())
    }
}
