package app.player

/** Which kind of search results are shown: MediaCategory under the name LinkResolver uses. */
typealias SearchFilter = MediaCategory
