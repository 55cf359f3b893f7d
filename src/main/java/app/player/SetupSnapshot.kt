package app.player

/** StartupTask's state readers under the name DeferredSetup uses (kind 22: the fade switch and its length). */
class SetupSnapshot(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = StartupTask(kind).b()
}
