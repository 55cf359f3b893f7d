package app.player

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspend lambda held in compiled form (a Java half of a Kotlin
 * function) in the caller's coroutine, the way a lambda passed to withContext or launch runs.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runHalf(block: Any, scope: CoroutineScope? = null): T = (block as suspend (CoroutineScope?) -> T)(scope)
