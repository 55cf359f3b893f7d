package app.player

/** The probes of every storage mirror, in the order they are listed. */
typealias IndexMeta = List<MirrorStatus>
