package H2

/** Stands for okhttp3.Request.Builder under the name H2.RequestBuilder; see H2.o_2. */
class RequestBuilder : o_2() {
    fun url(url: String) = x(url)

    fun header(name: String, value: String) = r(name, value)

    fun post(body: H4.F_2) = v(body)

    fun build() = j()
}
