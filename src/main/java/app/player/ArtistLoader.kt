/*
 * Loads an artist and that artist's tracks from the catalog API into Compose state. The two
 * fetches run one after the other, and each is wrapped on its own. A failed artist lookup sets
 * failedState, but the tracks query still runs, and a failed tracks query leaves tracksState
 * unchanged.
 */
package app.player

import com.albevel.android.CatalogArtist
import com.albevel.android.ApiClient
import java.net.URLEncoder

class ArtistLoader(
    private val artistId: String,
    private val artistState: androidx.compose.runtime.MutableState<CatalogArtist?>,
    private val failedState: androidx.compose.runtime.MutableState<Boolean>,
    private val tracksState: androidx.compose.runtime.MutableState<List<*>>
) {
    suspend fun load() {
        val artistResult =
                runCatching {
                    // URLEncoder form-encodes spaces as plus signs, so they are swapped for %20 to
                    // keep the id a valid path segment: the id "a b" gives /artists/a%20b.
                    ApiClient.fetchJson(
                        "${ApiClient.baseUrl()}/artists/${
                            URLEncoder.encode(
                                artistId,
                                "UTF-8"
                            ).replace("+", "%20")
                        }",
                        CatalogArtist.serializer(),
                        false
                    )
                }
        artistResult.onSuccess { artistState.value = it }
        if (artistResult.isFailure) failedState.value = true

        // Tracks query runs independently of the artist lookup.
        val tracksResult = runCatching { ApiClient.fetchArtistTracks(artistId) }
        tracksResult.onSuccess { tracksState.value = it }
    }
}
