package app.player

import android.content.SharedPreferences

/** The Spotify client id setting ("sp_client_id"), held by NetworkUtils. */
object AppPreferences {
    @JvmField var sp: SharedPreferences? = null
    @JvmField val clientIdState = NetworkUtils.clientIdState

    @JvmStatic fun getClientId(): String = clientIdState.value
}
