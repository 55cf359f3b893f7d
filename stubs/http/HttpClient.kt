package http

import okhttp3.OkHttpClient

/** Stands for okhttp3.OkHttpClient (newCall); wraps the real client. H4.HttpClient and H4.C_2 extend it. */
open class HttpClient(@JvmField val real: OkHttpClient) {
    fun newCall(request: Request) = L4.i_2(real.newCall(request.real))
}
