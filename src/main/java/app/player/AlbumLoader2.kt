/*
 * Fetches one album from the catalog API by its URL-encoded key and publishes it to Compose state,
 * or sets the error flag when the request throws.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.CatalogAlbum
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAlbum(
    albumKey: String,
    albumState: androidx.compose.runtime.MutableState<CatalogAlbum?>,
    errorState: androidx.compose.runtime.MutableState<Boolean>
) {
    val result = runCatching {
        ApiClient.get(
            ApiClient.baseUrl() + "/albums/" + URLEncoder.encode(albumKey, "UTF-8"),
            CatalogAlbum.Companion.serializer(),
            false
        )
    }
    result.onSuccess { albumState.value = it }
    // On failure albumState keeps its previous value, so an album loaded earlier stays visible
    // while errorState turns true.
    if (result.exceptionOrNull() != null) {
        errorState.value = true
    }
}
