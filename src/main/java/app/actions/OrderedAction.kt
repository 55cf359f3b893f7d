package app.actions

import com.albevel.android.ListeningStats

/** The stats list's key lambda (kind 1): the index of a top-track row → its key ("tt:" and the index, as the recent rows use "ta:"). */
class OrderedAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val stats: ListeningStats) : e4.c_2 {
    override fun a(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        stats.entries[index]
        return "tt:$index"
    }
}
