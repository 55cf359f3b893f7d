package H4

import java.io.File
import okhttp3.Cache

/** Stands for okhttp3.Cache; the build folded its size away, so g_2(directory) takes 50 MiB. */
class g_2(@JvmField val real: Cache) {
    constructor(directory: File) : this(Cache(directory, 50L * 1024 * 1024))
}
