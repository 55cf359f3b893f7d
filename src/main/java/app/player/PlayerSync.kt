package app.player

/** Brings the UI's view of the player (current item, position, length) up to date from a controller. */
object PlayerSync {
    @JvmStatic
    fun bind(controller: G2.z_2) {
        controller.a()?.a?.let { NowPlaying.update(it) }
        PlaybackState.position.longValue = controller.N().coerceAtLeast(0L)
        PlaybackState.duration.longValue = controller.P().coerceAtLeast(0L)
    }
}
