package C1

import app.player.PlayerSync

/** A controller listener (kind 1) that re-reads the controller into the UI state on each change. */
class C_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val controller: G2.z_2) : z1.V_2 {
    override fun N(reason: Int, mediaItem: z1.G_2?) = PlayerSync.bind(controller)

    override fun Q(playbackState: Int) = PlayerSync.bind(controller)

    override fun T(isPlaying: Boolean) = PlayerSync.bind(controller)
}
