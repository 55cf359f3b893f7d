package H2

/**
 * Stands for okhttp3.Request.Builder (x = url, r = header, u = method, v = post, l = cacheControl,
 * k = headers, j = build); wraps the real one. network.RequestBuilder and H2.RequestBuilder extend it.
 */
open class o_2(@JvmField val real: okhttp3.Request.Builder = okhttp3.Request.Builder()) {
    @JvmField val k = H4.t_2(real)

    fun x(url: String) = apply { real.url(url) }

    fun r(name: String, value: String) = apply { real.header(name, value) }

    fun u(method: String, body: H4.F_2?) = apply { real.method(method, body?.toReal()) }

    fun v(body: H4.F_2) = apply { real.post(body.toReal()) }

    fun l(cacheControl: H4.h) = apply { real.cacheControl(cacheControl.real) }

    fun j() = H4.E_2(real.build())
}
