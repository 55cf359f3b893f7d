package L4

import H4.J_2
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Stands for okhttp3.Call, the RealCall (d = cancel, e = enqueue, f and execute = execute); wraps the real one. */
class i_2(@JvmField val real: Call) {
    @Throws(IOException::class)
    fun f() = J_2(real.execute())

    fun execute() = J_2(real.execute())

    fun d() = real.cancel()

    fun e(callback: H4.j_2) = real.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = callback.t(this@i_2, e)

        override fun onResponse(call: Call, response: Response) = callback.G(this@i_2, J_2(response))
    })
}
