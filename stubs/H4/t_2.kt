package H4

/** Stands for okhttp3.Headers.Builder (m = removeAll) of a request builder; removes from the real Request.Builder. */
class t_2(private val builder: okhttp3.Request.Builder) {
    fun m(name: String) {
        builder.removeHeader(name)
    }
}
