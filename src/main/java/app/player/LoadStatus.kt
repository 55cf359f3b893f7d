package app.player

/** State of the paged "vibe" list: ready, still being prepared by the server, or unavailable (503). */
enum class LoadStatus { Ready, Slow, Unavailable }
