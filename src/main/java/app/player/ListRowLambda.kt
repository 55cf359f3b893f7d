package app.player

/** Rows of a track list or of the top tracks: the same item content as [TrackListItem]. */
class ListRowLambda(items: Any?, onPlay: e4.e_2, extra: Any?, kind: Int) : e4.g_2 by TrackListItem(items, onPlay, extra, kind)
