package H4

/** Stands for a real okhttp3.RequestBody made by RequestBody.create; wraps it. */
open class StringRequestBody(@JvmField val real: okhttp3.RequestBody) : H_2() {
    override fun a() = real.contentLength()

    override fun b() = real.contentType()?.let(::y_2)

    override fun c(sink: V4.i_2) = real.writeTo(sink.real)

    override fun toReal() = real
}
