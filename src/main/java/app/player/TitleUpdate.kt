package app.player

import com.albevel.android.LocalPlaylist
import com.albevel.android.PlaylistOp

/** Renames a playlist and queues the rename, replacing an earlier unsent one. */
class TitleUpdate(private val title: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (LocalPlaylist) -> LocalPlaylist {
    override fun invoke(p: LocalPlaylist) = p.copy(
        title = title,
        pendingOps = p.pendingOps.filterNot { it.kind == "rename" } + PlaylistOp(kind = "rename", value = title),
    )
}
