package app.player

/** The screen the main page opens on. */
enum class Screen { Search }
