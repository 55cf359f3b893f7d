/*
 * Requests the 20-track page after pag0's page for urn, so index 0 asks for page 1, and swallows
 * any thrown error.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.PagedTracks
import kotlinx.coroutines.CoroutineScope

class PagedTracksLoader(
    private val urn: String,
    private val pag0: PagedTracks,
) {
  suspend fun CoroutineScope.run() {
    try {
      val pag = ApiClient.fetchTracks(urn, pag0.pageIndex + 1, 20)
    } catch (_: Throwable) {
    }
  }
}
