package app.player

import com.albevel.android.Track

/** Orders tracks by their position in an "order" operation; tracks it does not name go last. */
class MapLookupLambda(private val positions: Map<*, *>, @Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Any?> {
    private fun position(track: Any?) = (positions[(track as Track).id] as Int?) ?: Int.MAX_VALUE

    override fun compare(a: Any?, b: Any?): Int = position(a).compareTo(position(b))
}
