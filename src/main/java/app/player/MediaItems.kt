package app.player

import com.albevel.android.Track

/** Queue items for the controller calls that take the compiled MediaItem name. */
object MediaItems {
    @JvmStatic fun fromTrack(track: Track): z1.G_2 = z1.G_2.of(TrackMapper.toMediaItem(track))
}

/** Queue items for a media3 Player. */
object MediaItemFactory {
    @JvmStatic fun fromTrack(track: Track): androidx.media3.common.MediaItem = TrackMapper.toMediaItem(track)
}
