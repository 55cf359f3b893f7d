package core

import java.io.File

/** The directory of offline stream copies (cacheDir/goplus), set up in App.onCreate. */
object OfflineCache {
    @JvmField var dir: File? = null
}
