package app.player

/** Thrown by a `when` that meets a value none of its branches covers. */
typealias IllegalSourceException = NoWhenBranchMatchedException
