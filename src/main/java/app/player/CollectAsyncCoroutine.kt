/*
 * Concurrently fetches every page index after the highest loaded one, through 16.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun collectAsync(scope: CoroutineScope, loaded: Set<Int>): List<Pair<Int, Any?>> {
    // An empty set starts at 1, {3, 7} starts at 8, and {16} gives an empty range.
    val first = loaded.maxOrNull()?.plus(1) ?: 1
    val deferred = (first..16).map { scope.async { parallelFetch(it) } }
    return deferred.map { it.await() }
}
