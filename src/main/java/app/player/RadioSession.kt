package app.player

import com.albevel.android.Track

/** State of one radio run: its seed, the urns already queued, seeds in play order, and pages fetched per key. */
class RadioSession(@JvmField val tag: String) {
    @JvmField val lock = Any()
    var seedUrn: String? = null
    var seedTrack: Track? = null
    val seen: MutableSet<String> = HashSet()
    val seeds: MutableList<String> = ArrayList()
    val counts: MutableMap<String, Int> = HashMap()

    fun reset() = synchronized(lock) {
        seedUrn = null
        seedTrack = null
        seen.clear()
        seeds.clear()
        counts.clear()
    }
}
