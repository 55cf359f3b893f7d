/*
 * Loads artwork off the main thread and reports the outcome through callbacks and Compose state.
 * The zoom, offset and size states are read once on the calling thread. Rendering then runs on the
 * IO dispatcher, and afterwards the loading flag is cleared before onFinished is called.
 * onFinished receives the Boolean that renderArtwork returns.
 */
package app.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun artworkLoad(
    context: Context,
    uri: Uri?,
    onUriSelected: (String?) -> Unit,
    onFinished: (Boolean) -> Unit,
    zoomState: MutableState<Float>,
    offsetXState: MutableState<Float>,
    offsetYState: MutableState<Float>,
    widthState: MutableState<Int>,
    heightState: MutableState<Int>,
    loadingState: MutableState<Boolean>,
) {
    val zoom = zoomState.value
    val offsetX = offsetXState.value
    val offsetY = offsetYState.value
    val width = widthState.value
    val height = heightState.value
    // The render sees only the values captured above, so later changes to those states do not
    // affect a render already started.
    val saved = withContext(Dispatchers.IO) {
        renderArtwork(context, uri, width, height, zoom, onUriSelected, offsetX, offsetY)
    }
    loadingState.value = false
    onFinished(saved)
}

/**
 * Draws the framed picture (ArtworkRenderer) and hands it to [onBitmap], the crop dialog's
 * onCropped; true when that kept it.
 */
internal suspend fun renderArtwork(
    context: Context, uri: Uri?, width: Int, height: Int, zoom: Float,
    onBitmap: (String?) -> Unit, offsetX: Float, offsetY: Float,
): Boolean = runHalf(ArtworkRenderer(context, uri, width, height, zoom, onBitmap as e4.c_2, offsetX, offsetY, null))
