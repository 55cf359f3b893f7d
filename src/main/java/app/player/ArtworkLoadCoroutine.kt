/*
 * Sets a Compose color state to an accent taken from artwork, or to the fallback accentValue when
 * there is no URL or the image cannot be used. The class adapts the suspend function to e4.e_2 so
 * h can start it directly with a caller's continuation.
 */
package app.player

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.imageloader.ImageLoaderProvider
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun ArtworkLoadCoroutine(
    artworkUrl: String?,
    accentValue: Long,
    result: MutableState<Color>,
    context: Context,
    cacheStrategy: Boolean,
) {
    result.value = if (artworkUrl == null) {
        // The Long's bits are used as a packed Compose color value.
        Color(accentValue.toULong())
    } else {
        // The image is loaded on the main dispatcher; the accent is worked out on Default.
        // Any failure keeps the fallback accent.
        runCatching {
            // Hardware bitmaps are disabled so the pixels can be read for the accent; size 128
            // keeps the decode small.
            val request = ImageRequest.Builder(context).data(artworkUrl).allowHardware(false)
                .size(128).build()
            val imageLoader = ImageLoaderProvider.getImageLoader(context)
            val image = withContext(Dispatchers.Main.immediate) { imageLoader.execute(request) }
            // An error result or a non-bitmap drawable ends the block with null, which falls back
            // to accentValue.
            val bitmap = ((image as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
                ?: return@runCatching null
            withContext(Dispatchers.Default) {
                AccentColorCoroutine(bitmap, accentValue, cacheStrategy)
            }
        }.getOrNull()?.let { Color(it) } ?: Color(accentValue.toULong())
    }
}

/** The effect MainScreens launches for an artwork URL; h(scope, continuation) runs [ArtworkLoadCoroutine]. */
class ArtworkLoadCoroutine(
    private val artworkUrl: String?,
    private val accentValue: Long,
    private val result: MutableState<Color>,
    private val context: Context,
    private val cacheStrategy: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : e4.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? {
        val body: suspend () -> Unit = { ArtworkLoadCoroutine(artworkUrl, accentValue, result, context, cacheStrategy) }
        // Returns COROUTINE_SUSPENDED if the body suspends, else its result; p1 is not used.
        return body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
