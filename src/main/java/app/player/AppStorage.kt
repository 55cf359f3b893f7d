package app.player

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ClientHolder

/** Settings under the names the player and screens use; the values live in NetworkUtils. */
object AppStorage {
    lateinit var sp: SharedPreferences

    @JvmField val offlineMode = NetworkUtils.offline
    @JvmField val repeatMode = NetworkUtils.repeatModeSetting
    @JvmField val cacheDays = NetworkUtils.cacheDays
    @JvmField val themeMode = NetworkUtils.themeMode
    @JvmField val authToken = NetworkUtils.authToken
    @JvmField val debug = NetworkUtils.streamDebug
    @JvmField val preferHq = mutableStateOf(false)
    @JvmField val retrySnippetsViaHq = mutableStateOf(false)
    @JvmField val upgradeDownloadsToHq = mutableStateOf(false)
    @JvmField val showErrorToasts = mutableStateOf(false)
    @JvmField val sourceName = mutableStateOf<String?>(null)
    @JvmField val allowPreviewsState = mutableStateOf(false)
    @JvmField val showFlaggedState = mutableStateOf(false)
    @JvmField val streamMirror = mutableStateOf(false)
    @JvmField val sortEnabled = mutableStateOf(false)

    internal fun load(p: SharedPreferences) {
        preferHq.value = p.getBoolean("hq_streaming", false)
        retrySnippetsViaHq.value = p.getBoolean("retry_snippets_hq", false)
        upgradeDownloadsToHq.value = p.getBoolean("upgrade_downloads_hq", false)
        showErrorToasts.value = p.getBoolean("show_error_toasts", false)
        sourceName.value = p.getString("source_name", null)
        allowPreviewsState.value = p.getBoolean("allow_previews", false)
        showFlaggedState.value = p.getBoolean("show_flagged", false)
        streamMirror.value = p.getBoolean("stream_mirror", false)
        sortEnabled.value = p.getBoolean("sort_enabled", false)
    }

    @JvmStatic fun isOffline(): Boolean = NetworkUtils.isOffline()
    @JvmStatic fun isOfflineMode(): Boolean = NetworkUtils.isOffline()
    @JvmStatic fun offlineOnly(): Boolean = NetworkUtils.isOffline()
    @JvmStatic fun isBlocked(): Boolean = NetworkUtils.isOffline()
    @JvmStatic fun isDataSaver(): Boolean = NetworkUtils.dataSaver.value
    @JvmStatic fun wifiOnly(): Boolean = NetworkUtils.wifiOnlySync.value
    @JvmStatic fun isCarMode(): Boolean = NetworkUtils.isCarModeEnabled()

    /** The track sheet's name for offline mode: it hides what needs the server (download, radio, the artist, the blocked list). */
    @JvmStatic fun isLoggedIn(): Boolean = NetworkUtils.isOffline()

    /** Signed in while a session id is stored; everyone else is a guest. */
    @JvmStatic fun isGuest(): Boolean = ClientHolder.sessionId == null
    @JvmStatic fun sessionToken(): String? = ClientHolder.sessionId
    @JvmStatic fun getUserId(): String? = NetworkUtils.userId.value
    @JvmStatic fun getUser(): String? = NetworkUtils.userId.value
    @JvmStatic fun getClientId(): String = NetworkUtils.getClientId()

    @JvmStatic
    fun saveCookie(cookie: String) {
        authToken.value = cookie
        sp.edit().putString("auth_cookie", cookie).apply()
    }

    /** The PKCE verifier and state of a Spotify sign-in, kept until the redirect returns. */
    @JvmStatic
    fun saveAuthState(verifier: String, state: String) =
        sp.edit().putString("sp_verifier", verifier).putString("sp_state", state).apply()

    /** The signed-in user's id (the backend's profile id), which the user's own tracks are fetched by. */
    @JvmStatic
    fun saveUserId(id: String?) {
        NetworkUtils.userId.value = id
        sp.edit().putString("user_id", id).apply()
    }

    /** The plan as the backend reports it; plan checks read only this. */
    @JvmStatic
    fun saveSubscriptionPlan(plan: String?) {
        NetworkUtils.plan.value = plan
        sp.edit().putString("plan", plan).apply()
    }

    @JvmStatic fun isHqAvailable(): Boolean = NetworkUtils.isPremium()
    @JvmStatic fun allowPreview(): Boolean = allowPreviewsState.value
    @JvmStatic fun allowPreviews(): Boolean = allowPreviewsState.value
    @JvmStatic fun showFlagged(): Boolean = showFlaggedState.value
    @JvmStatic fun useStreamMirror(): Boolean = streamMirror.value
    @JvmStatic fun isSortEnabled(): Boolean = sortEnabled.value
    @JvmStatic fun updatesDisabled(): Boolean = !AppSettings.updates.value
    /** The track sheet's name for the session the server keeps the account's lists under (the blocked list among them). */
    @JvmStatic fun getPlaylistSource(): String? = sessionToken()
    val showBlockedArtists: Boolean get() = AppSettings.playBlocked.value

    /** Background work the track sheet shows: a running import, an upload. */
    @JvmStatic fun getActiveSession(): Any? = ServiceLinks.job
    @JvmStatic fun getActiveCount(): Int = if (CloudState.job?.isActive == true) 1 else 0

    @JvmStatic fun isEqualizerEnabled(): Boolean = NetworkUtils.isEqEnabled()
    @JvmStatic fun getEqualizerPreset(): Int = NetworkUtils.eqPresetIndex()
    @JvmStatic fun getEqualizerBands(): String = NetworkUtils.eqBands()
    @JvmStatic fun applyEqualizer(index: Int, bands: String, enabled: Boolean) = NetworkUtils.saveEqualizer(index, bands, enabled)

    @JvmStatic fun isShuffleEnabled(): Boolean = NetworkUtils.shuffle.value
    @JvmStatic fun shuffleEnabled(): Boolean = NetworkUtils.shuffle.value
    @JvmStatic fun isShuffleDisabled(): Boolean = !NetworkUtils.shuffle.value

    @JvmStatic
    fun setShuffleEnabled(value: Boolean) {
        NetworkUtils.shuffle.value = value
        sp.edit().putBoolean("shuffle", value).apply()
    }

    /** Radio mode; RadioFlags.active shows it. */
    @JvmStatic
    fun setRadioActive(value: Boolean) {
        RadioFlags.active.value = value
        sp.edit().putBoolean("radio_active", value).apply()
    }

    @JvmStatic fun setEnabled(value: Boolean) = setRadioActive(value)

    @JvmStatic fun getAccentColor(): Int = NetworkUtils.accentColor.value
    @JvmStatic fun getBackgroundColor(): Int = NetworkUtils.gradient.value
    @JvmStatic fun getBackgroundUri(): String? = NetworkUtils.backgroundUri.value

    @JvmStatic
    fun setBackground(uri: String?) {
        NetworkUtils.backgroundUri.value = uri
        sp.edit().putString("background_uri", uri).apply()
    }

    /** Drops a stored key and reloads the states from what is left. */
    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
        NetworkUtils.load(sp)
    }
}
