package app.player

/** Opens the image picker for a new cover (kind 6). */
class LauncherAction(private val launcher: e.j_2, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        launcher.U("image/*")
        return Unit
    }
}
