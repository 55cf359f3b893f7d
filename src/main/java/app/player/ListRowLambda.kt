package app.player

/** Rows of a track list or of the top tracks: the same item content as [TrackListItem]. */
class ListRowLambda(items: Any?, onPlay: e4.e_2, extra: Any?, kind: Int) : e4.g_2 {
    private val row = TrackListItem(items, onPlay, extra, kind)

    override fun e(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = row.e(p1, p2, p3, p4)
}
