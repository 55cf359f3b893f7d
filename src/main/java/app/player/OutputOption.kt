package app.player

/** An audio output the user can pick; [id] is what the setting stores. */
open class OutputOption(@JvmField val id: String, @JvmField val kind: String, @JvmField val name: String) {
    override fun equals(other: Any?) =
        other is OutputOption && other.id == id && other.kind == kind && other.name == name

    override fun hashCode() = (id.hashCode() * 31 + kind.hashCode()) * 31 + name.hashCode()
    override fun toString() = "$kind:$name"
}
