package H4

import java.io.IOException
import okio.BufferedSink

/**
 * Stands for okhttp3.RequestBody (a = contentLength, b = contentType, c = writeTo) as the app
 * subclasses it; toReal() hands a subclass on to OkHttp. Companion is what H4.G_2.b receives.
 */
abstract class H_2 : F_2() {
    abstract fun a(): Long

    abstract fun b(): y_2?

    @Throws(IOException::class)
    abstract fun c(sink: V4.i_2)

    override fun toReal(): okhttp3.RequestBody = object : okhttp3.RequestBody() {
        override fun contentType() = b()?.real

        override fun contentLength() = a()

        override fun writeTo(sink: BufferedSink) = c(V4.i_2(sink))
    }

    companion object
}
