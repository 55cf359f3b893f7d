package app.player

/** Progress of the downloads integrity check, shown while it runs: CacheManager's gauges. */
object IntegrityProgress {
    val total = CacheManager.progressMax
    val done = CacheManager.progress
}
