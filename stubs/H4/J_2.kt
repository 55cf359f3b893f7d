package H4

/** Stands for okhttp3.Response (o = body, n = headers, k = message, l = code, e = isSuccessful, b = header); see http.Response. */
class J_2(real: okhttp3.Response) : Response(real) {
    @JvmField val o = body
    @JvmField val n = u_2(real.headers)
    @JvmField val k = real.message
    @JvmField val l = real.code

    fun e() = real.isSuccessful

    companion object {
        @JvmStatic fun b(response: J_2, name: String) = response.real.header(name)
    }
}
