package app.player

// The other names the code logs under; each writes to DebugLog.

object Log2 {
    @JvmField val entries = DebugLog.entries
    @JvmStatic fun log(tag: String, msg: String) = DebugLog.log(tag, msg)
}

object Logger {
    @JvmStatic fun log(tag: String, msg: String) = DebugLog.log(tag, msg)
}

object AppLog {
    @JvmStatic fun log(tag: String, msg: String) = DebugLog.log(tag, msg)
}

object Log {
    @JvmStatic fun add(tag: String, msg: String) = DebugLog.log(tag, msg)
}
