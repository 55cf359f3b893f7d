package app.player

/** Which kind of search results are shown: the first commit's MediaCategory under the name LinkResolver uses. */
typealias SearchFilter = MediaCategory
