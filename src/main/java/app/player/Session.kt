package app.player

import com.albevel.android.ApiClient
import com.albevel.android.ClientHolder

/** Who is signed in (AppStorage keeps the user) and the session the API sends; core.Session is this object. */
object Session {
    @JvmStatic fun isGuest(): Boolean = AppStorage.isGuest()
    @JvmStatic fun isAnonymous(): Boolean = ApiClient.sessionId == null
    @JvmStatic fun isOffline(): Boolean = AppStorage.isOffline()
    @JvmStatic fun userId(): String? = AppStorage.getUserId()
    @JvmStatic fun userUrn(): String? = userId()?.let { if (':' in it) it else "soundcloud:users:$it" }
    @JvmStatic fun currentUserUrn(): String? = userUrn()

    /** Drops the session the server no longer accepts (a 401). */
    @JvmStatic fun clear() {
        ApiClient.sessionId = null
        ClientHolder.sessionId = null
    }
}

/** What a write answered with 401 does: the session is dropped, so the user is asked to sign in again. */
object AuthSession {
    @JvmStatic fun handleUnauthorized() = Session.clear()
}

object ReauthHandler {
    @JvmStatic fun handle() = Session.clear()
}
