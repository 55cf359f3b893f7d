package app.player

/** How a mirror answered a probe: in time, with a 5xx status, or not at all. */
enum class MirrorHealth { Ok, Failing, Down }
