package app.player

import com.albevel.android.Track

// Status steps of a YouTube import (DownloadRepository.runAction applies each to the import's status).

/** One video: a single item to import. */
class OrderedAction(@Suppress("UNUSED_PARAMETER") item: TrackItem) : (PlaybackStatus) -> PlaybackStatus {
    override fun invoke(status: PlaybackStatus) = status.copy(state = PlaybackState.Saving, total = 1, found = 1)
}

/** A playlist: all its items are found and being saved. */
class SaveTracksAction(@Suppress("UNUSED_PARAMETER") playlist: Playlist, private val tracks: List<Track>) : (PlaybackStatus) -> PlaybackStatus {
    override fun invoke(status: PlaybackStatus) = status.copy(state = PlaybackState.Saving, total = tracks.size, found = tracks.size)
}

/** The import is done. */
class JsonLambda : (PlaybackStatus) -> PlaybackStatus {
    override fun invoke(status: PlaybackStatus) = status.copy(state = PlaybackState.Done, added = status.found)
}
