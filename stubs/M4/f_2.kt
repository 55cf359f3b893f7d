package M4

import H4.E_2
import H4.J_2
import okhttp3.Interceptor

/** Stands for okhttp3.Interceptor.Chain, the RealInterceptorChain (e = request, b = proceed); wraps the real one. */
class f_2(@JvmField val real: Interceptor.Chain) {
    @JvmField val e = E_2(real.request())

    fun b(request: E_2) = J_2(real.proceed(request.real))
}
