package app.player

import java.util.concurrent.ConcurrentHashMap

/** Key-value pairs read from "key value" lines; the first line for a key wins. */
object KeyValueStore {
    @JvmField val map = ConcurrentHashMap<String, String>()
}
