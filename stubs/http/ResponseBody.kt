package http

/** Stands for okhttp3.ResponseBody (string); wraps the real one. H4.ResponseBody and H4.L_2 extend it. */
open class ResponseBody(@JvmField val real: okhttp3.ResponseBody) {
    fun string() = real.string()
}
