package H4

/** Stands for okhttp3.Request (b = newBuilder, c = headers); see http.Request. */
class E_2(real: okhttp3.Request) : Request(real) {
    @JvmField val c = u_2(real.headers)

    fun b() = H2.o_2(real.newBuilder())
}
