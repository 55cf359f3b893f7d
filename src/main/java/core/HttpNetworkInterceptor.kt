package core

import app.player.AuthState
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The shared client's network interceptors. Kind 0 lets successful GET responses into the HTTP
 * cache (for the offline fallback) whatever cache headers the server sends. Kind 1 marks a 401 for
 * the session check, noting whether a stream request got it.
 */
class HttpNetworkInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (kind == 0) {
            if (request.method != "GET" || !response.isSuccessful) return response
            val cacheControl = response.header("Cache-Control").orEmpty()
            if (cacheControl.isNotEmpty() && "no-store" !in cacheControl && "private" !in cacheControl && "no-cache" !in cacheControl) return response
            return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=0").build()
        }
        if (response.code == 401) {
            AuthState.streamOk.value = "/stream" in request.url.encodedPath
            AuthState.authenticated.value = true
        }
        return response
    }
}
