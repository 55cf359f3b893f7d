package app.player

import com.albevel.android.Track
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Loads every query in parallel and joins the results in query order.
internal suspend fun ParallelFetchCoroutine2(
    urls: List<String>,
    repository: ServiceLocator,
): List<Track> = coroutineScope {
    // awaitAll keeps query order, and one failed load cancels the others and fails the call.
    urls.map { query ->
        async { RelatedTracksLoader(repository.session!!, query).run() }
    }.awaitAll().flatten()
}
