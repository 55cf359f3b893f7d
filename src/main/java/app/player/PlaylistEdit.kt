package app.player

import com.albevel.android.LocalPlaylist
import com.albevel.android.PlaylistOp

/** Marks a playlist deleted; the queued edits give way to one "delete" for the server. */
class PlaylistEdit(@Suppress("UNUSED_PARAMETER") kind: Int) : (LocalPlaylist) -> LocalPlaylist {
    override fun invoke(p: LocalPlaylist) = p.copy(deleted = true, pendingOps = listOf(PlaylistOp(kind = "delete")))
}
