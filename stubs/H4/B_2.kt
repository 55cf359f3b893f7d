package H4

import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * Stands for okhttp3.OkHttpClient.Builder, wrapping the real one. The code writes some of its
 * fields directly (a = dispatcher, h = followRedirects, k = cache, z = writeTimeout in ms), which
 * build() hands on; c and d are the real interceptor lists. a(..) = callTimeout,
 * b(s) = connectTimeout in seconds, c(..) = readTimeout.
 */
class B_2(@JvmField val real: OkHttpClient.Builder, from: OkHttpClient?) {
    constructor() : this(OkHttpClient.Builder(), null)

    @JvmField var a = p_2(from?.dispatcher ?: Dispatcher())
    @JvmField val c: MutableList<okhttp3.Interceptor> = real.interceptors()
    @JvmField val d: MutableList<okhttp3.Interceptor> = real.networkInterceptors()
    @JvmField var h = from?.followRedirects ?: true
    @JvmField var k: g_2? = from?.cache?.let(::g_2)
    @JvmField var z = from?.writeTimeoutMillis ?: 10_000

    fun a(timeout: Long, unit: TimeUnit) = apply { real.callTimeout(timeout, unit) }

    fun b(seconds: Long) = apply { real.connectTimeout(seconds, TimeUnit.SECONDS) }

    fun c(timeout: Long, unit: TimeUnit) = apply { real.readTimeout(timeout, unit) }

    fun build(): OkHttpClient = real.dispatcher(a.real).followRedirects(h).cache(k?.real)
        .writeTimeout(z.toLong(), TimeUnit.MILLISECONDS).build()
}
