/*
 * Builds, inside a sequence builder, an ordered list of candidate URLs for one media URL. The
 * order is the base URL when it is not cached, the fallback for the media type, then for stream
 * URLs the expanded local copies and the URL found through the resolver. The URL itself comes
 * next, and UrlResolver's candidates come last.
 */
package app.player

class StreamUrlCollector(
    private val url: String,
    private val baseUrl: String?,
    private val mediaType: String?,
    private val resolver: OfflineCache
) {

    // Yields the candidate URLs for [url], each one only once.
    suspend fun SequenceScope<String>.collect() {
        val seen = mutableSetOf<String>()
        val isStreamUrl = url.contains("/stream/")
        if (baseUrl != null && !OfflineCache.isCached(baseUrl)) {
            seen.add(baseUrl); yield(baseUrl)
        }
        val fallbackUrl = mediaType?.let { OfflineCache.mediaTypeUrls[it] }
        if (fallbackUrl != null && seen.add(fallbackUrl)) {
            yield(fallbackUrl)
        }
        // Local copies are tried when streamAlways is set or the type is audio or video, but the
        // resolver lookup below needs audio or video.
        if (isStreamUrl && (NetworkUtils.streamAlways.value || OfflineCache.isAudio(mediaType) || OfflineCache.isVideo(mediaType))) {
            val localUrl = OfflineCache.resolveLocal(url)
            for (candidate in if (localUrl == null) emptyList() else OfflineCache.expand(localUrl)) {
                if (seen.add(candidate)) yield(candidate)
            }
        }
        if (isStreamUrl && (OfflineCache.isAudio(mediaType) || OfflineCache.isVideo(mediaType))) {
            OfflineCache.findStreamUrl(resolver, url)?.let { url2 ->
                if (seen.add(url2)) yield(url2)
            }
        }
        if (seen.add(url)) yield(url)
        // A URL without "/stream/" yields at most its base, its fallback and itself.
        if (!isStreamUrl) return
        for (candidate in UrlResolver(resolver, url).candidates()) {
            if (seen.add(candidate)) yield(candidate)
        }
    }
}
