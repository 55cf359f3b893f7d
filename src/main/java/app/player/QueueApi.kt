package app.player

/** The wave list's "load more": another name for TrackSearchState's refresh and its list state. */
object QueueApi {
    @JvmField val state = TrackSearchState.tracks

    @JvmStatic fun refresh(wave: Boolean) = TrackSearchState.refresh(wave)
}
