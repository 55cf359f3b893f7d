package http

import java.io.Closeable

/** Stands for okhttp3.Response (body, code, isSuccessful); wraps the real one. H4.Response and H4.J_2 extend it. */
open class Response(@JvmField val real: okhttp3.Response) : Closeable {
    @JvmField val body = real.body?.let { H4.L_2(it) }
    @JvmField val code = real.code

    fun isSuccessful() = real.isSuccessful

    override fun close() = real.close()
}
