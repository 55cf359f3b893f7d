package H4

/** Stands for okhttp3.ResponseBody (a = byteStream, b = bytes, m = string); see http.ResponseBody. */
class L_2(real: okhttp3.ResponseBody) : ResponseBody(real) {
    fun a() = real.byteStream()

    fun b() = real.bytes()

    fun m() = real.string()
}
