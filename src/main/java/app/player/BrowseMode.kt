package app.player

/** What the library screen shows under the search field. */
enum class BrowseMode { Search, Wave }
