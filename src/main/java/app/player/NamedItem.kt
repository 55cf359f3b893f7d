package app.player

/** An entry listed by name. */
open class NamedItem(@JvmField val name: String)
