package app.player

import com.albevel.android.LocalPlaylist
import com.albevel.android.PlaylistOp

/** Sets a playlist's sharing ("public"/"private") and queues it, replacing an earlier unsent change. */
class PlaylistPatch(private val sharing: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (LocalPlaylist) -> LocalPlaylist {
    override fun invoke(p: LocalPlaylist) = p.copy(
        sharing = sharing,
        pendingOps = p.pendingOps.filterNot { it.kind == "sharing" } + PlaylistOp(kind = "sharing", value = sharing),
    )
}
