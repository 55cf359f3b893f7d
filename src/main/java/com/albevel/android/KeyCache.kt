package com.albevel.android

import java.util.concurrent.ConcurrentHashMap

/** Keys with a cached entry; those sort first. */
object KeyCache {
    @JvmField val entries = ConcurrentHashMap<String, Any>()
}
