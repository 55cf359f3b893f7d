/*
 * Lazily yields candidate playback URLs for a track in priority order, so a caller can stop at the
 * first one that works. When the track key resolves and the track is neither excluded nor
 * deferred, the cached lookup and the hq stream come first. Otherwise the lookup comes last, after
 * the direct URL, the optional mirror host and the key's mirror list.
 */
package app.player

import com.albevel.android.PlayerController
import java.util.regex.Pattern

class UrlResolver(
    private val owner: OfflineCache,
    private val url: String
) {
    fun candidates(): Sequence<String> = sequence {
        val parts = OfflineCache.trackKey(url)
        val fastTierOnly = parts != null && !OfflineCache.isExcluded(parts) && !OfflineCache.isDeferred(parts)

        if (parts != null && fastTierOnly) {
            owner.lookup(url)?.let { yield(it) }
            PlayerController.hqStreamUrl(parts)?.let { yield(it) }
        }

        OfflineCache.directUrl(owner, url)?.let { yield(it) }

        // Spiegel-Host: derselbe /stream/-Pfad, ohne hq-Flag.
        val mirrorUrl = if (AppStorage.useStreamMirror()) {
            val start = url.indexOf("/stream/")
            if (start >= 0) {
                // The regex drops hq=true but keeps the separator before it, so ?hq=true&x=1
                // becomes ?x=1. A leftover trailing ? or & is then trimmed.
                val path = Pattern.compile("([?&])hq=true&?").matcher(url.substring(start)).replaceAll("\$1")
                ("https://audio-relay.example" + path.trimEnd('?', '&')).takeIf { it != url }
            } else null
        } else null
        mirrorUrl?.let { yield(it) }

        val fallback = OfflineCache.trackKey(url)
        for (mirror in fallback?.let { OfflineCache.mirrorUrls(it) } ?: emptyList()) yield(mirror)

        if (!fastTierOnly) owner.lookup(url)?.let { yield(it) }
    }
}
