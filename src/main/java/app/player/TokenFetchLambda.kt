package app.player

import okhttp3.FormBody
import kotlin.coroutines.Continuation

/**
 * Renews the Spotify access token from the stored refresh token (kind 2, run on the IO
 * dispatcher); the new token, or null when there is none or the renewal fails.
 */
class TokenFetchLambda(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : e4.e_2 {
    private val body: suspend (Any?) -> String? = {
        val refreshToken = NetworkUtils.sp.getString("sp_refresh_token", null)
        if (refreshToken == null) {
            null
        } else {
            val form = FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .add("client_id", NetworkUtils.getClientId().trim())
                .build()
            if (SpotifyTokenFetcher.requestSpotifyToken(http.Headers(form))) NetworkUtils.getAccessToken() else null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}
