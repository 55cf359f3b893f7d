package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The now-playing like (kind 0) and dislike (kind 1) buttons: toggle the vote on the controller's
 * current track in scope; a track disliked now is skipped.
 */
class TrackVoteAction(private val controller: G2.z_2, private val scope: CoroutineScope, private val kind: Int) : e4.a_2 {
    override fun b(): Any? {
        val item = controller.a() ?: return Unit
        val track = TrackMapper.toTrack(item)
        scope.launch { if (kind == 0) TrackSaver(track).run() else TrackFavoriteUpdate(track, controller).run() }
        return Unit
    }
}
