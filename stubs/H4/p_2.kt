package H4

import okhttp3.Dispatcher

/** Stands for okhttp3.Dispatcher: a = maxRequests and b = maxRequestsPerHost as written, d() hands them on (each setter promotes queued calls). */
class p_2(@JvmField val real: Dispatcher = Dispatcher()) {
    @JvmField var a = real.maxRequests
    @JvmField var b = real.maxRequestsPerHost

    fun d() {
        real.maxRequests = a
        real.maxRequestsPerHost = b
    }
}
