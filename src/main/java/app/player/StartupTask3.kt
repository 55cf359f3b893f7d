package app.player

/**
 * Suspends until the observed flow completes, feeding each value to StartupCollector.
 */
suspend fun runStartupTask3() {
    val ctx5 = ComposeRuntime.observe(StartupTask(20))
    ctx5.collect(StartupCollector)
}
