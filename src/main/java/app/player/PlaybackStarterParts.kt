package app.player

import com.albevel.android.Track

/** The controller a case-23 [ResetStateAction] hands back from its state. */
internal fun ResetStateAction.player(): G2.ConfigHolder? = invoke() as G2.ConfigHolder?

internal fun Track.toMediaItem() = TrackMapper.toMediaItem(this)
