package H4

import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.CacheControl

/**
 * Stands for okhttp3.CacheControl (n = FORCE_NETWORK). The 13-argument constructor is the real
 * private one; it is built with CacheControl.Builder, which has no response-only directives
 * (s-maxage, private, public, must-revalidate), so those arguments are left unused.
 */
class h(@JvmField val real: CacheControl) {
    constructor(
        noCache: Boolean, noStore: Boolean, maxAgeSeconds: Int, sMaxAgeSeconds: Int, isPrivate: Boolean,
        isPublic: Boolean, mustRevalidate: Boolean, maxStaleSeconds: Int, minFreshSeconds: Int,
        onlyIfCached: Boolean, noTransform: Boolean, immutable: Boolean, headerValue: String?,
    ) : this(CacheControl.Builder().apply {
        if (noCache) noCache()
        if (noStore) noStore()
        if (maxAgeSeconds >= 0) maxAge(maxAgeSeconds, SECONDS)
        if (maxStaleSeconds >= 0) maxStale(maxStaleSeconds, SECONDS)
        if (minFreshSeconds >= 0) minFresh(minFreshSeconds, SECONDS)
        if (onlyIfCached) onlyIfCached()
        if (noTransform) noTransform()
        if (immutable) immutable()
    }.build())

    companion object {
        @JvmField val n = h(CacheControl.FORCE_NETWORK)
    }
}
