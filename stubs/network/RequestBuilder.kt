package network

/** Stands for okhttp3.Request.Builder under the name network.RequestBuilder; see H2.o_2. */
class RequestBuilder : H2.o_2() {
    fun url(url: String) = x(url)

    fun addHeader(name: String, value: String) = apply { real.addHeader(name, value) }

    fun post(body: H4.F_2) = v(body)

    fun build() = j()
}
