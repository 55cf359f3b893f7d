/*
 * Keeps each setting as an observable Compose state, filled from and written back to one
 * SharedPreferences file named "settings". init must run first: it sets the file on this object
 * and on four other holders, then load copies each key into its state. Each setter changes the
 * state first, then writes the key through a shared editor helper, so observers see the change
 * before the write lands. Getters read the states; only the Spotify access token is read straight
 * from the file. Several fields are the same state object under a second name.
 */
package app.player

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The settings hub: one SharedPreferences file ("settings") and the states the screens observe.
 * AppStorage, AppSettings, Prefs and AppPreferences name the same settings and point here.
 */
object NetworkUtils {
    /**
     * lateinit, so any setter or the access-token calls made before init throw
     * UninitializedPropertyAccessException.
     */
    lateinit var sp: SharedPreferences
    /**
     * Null until init, then the same instance as sp.
     */
    @JvmField var prefs: SharedPreferences? = null

    // Offline mode: "offline" is switched by hand or by NetworkMonitor, "offline_manual" marks a hand
    // switch (NetworkMonitor then keeps out), "auto_offline" lets NetworkMonitor switch.
    @JvmField val offline = mutableStateOf(false)
    @JvmField val offlineManual = mutableStateOf(false)
    @JvmField val autoOffline = mutableStateOf(false)
    /**
     * Recomputed whenever offline changes, so readers in composition recompose with it.
     */
    @JvmField val online: State<Boolean> = derivedStateOf { !offline.value }

    // Equalizer: enabled, preset index (-1 = own bands), bands as comma-separated levels, user presets
    // (JSON), hidden system preset ids, key of the active preset ("sys:<n>", "user:<id>").
    @JvmField val eqEnabled = mutableStateOf(false)
    /**
     * -1 matches the default load uses when "eq_preset" is missing.
     */
    @JvmField val eqPreset = mutableStateOf(-1)
    @JvmField val eqBandsState = mutableStateOf("")
    @JvmField val eqUser = mutableStateOf("")
    @JvmField val ids = mutableStateOf<Set<Int>>(emptySet())
    /**
     * The same state object as ids, so a write through either name shows through both.
     */
    @JvmField val eqHidden = ids
    @JvmField val activeKey = mutableStateOf("")

    // Car mode and the settings of the "default" car scenario.
    @JvmField val carModeEnabled = mutableStateOf(false)
    @JvmField val carScenarios = mutableStateOf("")
    @JvmField val carAppAllow = mutableStateOf<Set<String>>(emptySet())
    @JvmField val carSource = mutableStateOf("liked")
    @JvmField val carMode = mutableStateOf("")
    @JvmField val carAutoPlay = mutableStateOf(false)
    @JvmField val carResume = mutableStateOf(false)
    @JvmField val carKey = mutableStateOf("")

    // Playback and caching.
    @JvmField val outputRouteKey = mutableStateOf("auto")
    @JvmField val repeatModeSetting = mutableStateOf(0)
    @JvmField val shuffle = mutableStateOf(false)
    @JvmField val dataSaver = mutableStateOf(false)
    @JvmField val wifiOnlyCaching = mutableStateOf(false)
    @JvmField val wifiOnlySync = mutableStateOf(false)
    @JvmField val streamAlways = mutableStateOf(false)
    @JvmField val streamDebug = mutableStateOf(false)
    @JvmField val metadataVisible = mutableStateOf(false)
    @JvmField val immersiveArtwork = mutableStateOf(false)
    /**
     * The value load reads from "cache_days".
     */
    @JvmField val cacheDays = mutableStateOf(0)

    // Look: accent, background colour (0 = none) or image, colour override, style, language.
    @JvmField val accentColor = mutableStateOf(-43776)
    @JvmField val gradient = mutableStateOf(0)
    /**
     * Null means no background image is set.
     */
    @JvmField val backgroundUri = mutableStateOf<String?>(null)
    @JvmField val colorOverride = mutableStateOf(0)
    @JvmField val style = mutableStateOf(0)
    @JvmField val themeMode = mutableStateOf("system")
    @JvmField val language = mutableStateOf("system")
    @JvmField val start = mutableStateOf(0)
    @JvmField val center = mutableStateOf(0)
    @JvmField val end = mutableStateOf(0)
    @JvmField val labelState = mutableStateOf("")
    @JvmField val enabledState = mutableStateOf(false)
    @JvmField val level = mutableStateOf(0)

    // Accounts and tokens: the user id and name, the stored plan from the backend, the web sign-in's
    // cookie (the service token: getToken, setToken), the Spotify client id and tokens.
    @JvmField val userId = mutableStateOf<String?>(null)
    @JvmField val username = mutableStateOf<String?>(null)
    @JvmField val plan = mutableStateOf<String?>(null)
    @JvmField val authToken = mutableStateOf("")
    @JvmField val clientIdState = mutableStateOf("")

    /** The relay mode of the host registry ("auto" or a chosen relay). */
    @JvmField val modeState: MutableState<String> = ChartRepository.relayMode

    /** Opens the settings file and loads every state from it; later calls reload. */
    @JvmStatic
    fun init(context: Context) {
        // MODE_PRIVATE keeps the file private to this app's user id.
        val p = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // Each holder gets the same instance, so they all read and write one file. A later init
        // replaces all of them.
        sp = p; prefs = p; AppStorage.sp = p; AppSettings.sp = p; Prefs.sp = p; AppPreferences.sp = p
        load(p)
    }

    /**
     * Each key's default equals the starting value of its state, so a missing key resets that
     * state. String reads can still return null, hence the fallbacks that follow.
     */
    internal fun load(p: SharedPreferences) {
        offline.value = p.getBoolean("offline", false)
        offlineManual.value = p.getBoolean("offline_manual", false)
        autoOffline.value = p.getBoolean("auto_offline", false)
        eqEnabled.value = p.getBoolean("eq_enabled", false)
        eqPreset.value = p.getInt("eq_preset", -1)
        eqBandsState.value = p.getString("eq_bands", "") ?: ""
        eqUser.value = p.getString("eq_user", "") ?: ""
        // Stored as strings. Entries that are not numbers are dropped, so {"2", "x"} loads as {2}.
        ids.value = p.getStringSet("eq_hidden", null)?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()
        activeKey.value = p.getString("eq_active", "") ?: ""
        carModeEnabled.value = p.getBoolean("car_mode_enabled", false)
        carScenarios.value = p.getString("car_scenarios", "") ?: ""
        carAppAllow.value = p.getStringSet("car_app_allow", null)?.toSet() ?: emptySet()
        carSource.value = p.getString("car_source", "liked") ?: "liked"
        carMode.value = p.getString("car_mode", "") ?: ""
        carAutoPlay.value = p.getBoolean("car_autoplay", false)
        carResume.value = p.getBoolean("car_resume", false)
        carKey.value = p.getString("car_key", "") ?: ""
        outputRouteKey.value = p.getString("audio_output", "auto") ?: "auto"
        repeatModeSetting.value = p.getInt("repeat_mode", 0)
        shuffle.value = p.getBoolean("shuffle", false)
        dataSaver.value = p.getBoolean("data_saver", false)
        // The key name differs from the field's name: "prefetch_wifi_only" feeds wifiOnlyCaching.
        wifiOnlyCaching.value = p.getBoolean("prefetch_wifi_only", false)
        wifiOnlySync.value = p.getBoolean("wifi_only_sync", false)
        // This flag defaults to true, unlike the others, and its state lives on SyncWorker.
        SyncWorker.syncEnabled.value = p.getBoolean("playlist_sync", true)
        streamAlways.value = p.getBoolean("stream_always", false)
        streamDebug.value = p.getBoolean("stream_debug", false)
        metadataVisible.value = p.getBoolean("metadata_visible", false)
        immersiveArtwork.value = p.getBoolean("immersive_artwork", false)
        cacheDays.value = p.getInt("cache_days", 0)
        accentColor.value = p.getInt("accent_color", -43776)
        gradient.value = p.getInt("gradient", 0)
        backgroundUri.value = p.getString("background_uri", null)
        colorOverride.value = p.getInt("color_override", 0)
        style.value = p.getInt("style", 0)
        themeMode.value = p.getString("theme_mode", "system") ?: "system"
        language.value = p.getString("language", "system") ?: "system"
        start.value = p.getInt("start", 0)
        center.value = p.getInt("center", 0)
        end.value = p.getInt("end", 0)
        labelState.value = p.getString("label", "") ?: ""
        enabledState.value = p.getBoolean("enabled", false)
        level.value = p.getInt("level", 0)
        userId.value = p.getString("user_id", null)
        username.value = p.getString("username", null)
        plan.value = p.getString("plan", null)
        // The token is stored under "auth_cookie".
        authToken.value = p.getString("auth_cookie", "") ?: ""
        clientIdState.value = p.getString("sp_client_id", "") ?: ""
        // The other holders load their own states last, from the same file.
        AppStorage.load(p)
        AppSettings.load(p)
    }

    /**
     * apply() writes asynchronously. Every setter has already changed its state by then, so the UI
     * does not wait on the disk.
     */
    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) = sp.edit().apply(block).apply()

    @JvmStatic fun isOffline(): Boolean = offline.value

    @JvmStatic
    fun setOffline(value: Boolean) {
        // Only offline changes here; offlineManual keeps its value.
        offline.value = value
        edit { putBoolean("offline", value) }
    }

    /** Premium only when the plan stored from the backend says so. */
    @JvmStatic fun isPremium(): Boolean = plan.value == "premium" || plan.value == "star"

    @JvmStatic fun isEqEnabled(): Boolean = eqEnabled.value
    /**
     * Same value as isEqEnabled.
     */
    @JvmStatic fun isEnabled(): Boolean = eqEnabled.value
    @JvmStatic fun eqPresetIndex(): Int = eqPreset.value
    /**
     * Returns the preset index, the same value as eqPresetIndex.
     */
    @JvmStatic fun currentId(): Int = eqPreset.value
    @JvmStatic fun eqBands(): String = eqBandsState.value

    /** Stores the equalizer: preset index (-1 = own bands), bands and whether it is on. */
    @JvmStatic
    fun saveEqualizer(index: Int, bands: String, enabled: Boolean) {
        eqPreset.value = index
        eqBandsState.value = bands
        eqEnabled.value = enabled
        // One editor, so all three keys are applied together.
        edit { putInt("eq_preset", index).putString("eq_bands", bands).putBoolean("eq_enabled", enabled) }
    }

    /**
     * Another name for saveEqualizer.
     */
    @JvmStatic fun select(index: Int, bands: String, enabled: Boolean) = saveEqualizer(index, bands, enabled)

    /** The hidden system presets. */
    @JvmStatic
    fun setIds(value: Set<Int>) {
        ids.value = value
        // Stored as strings, so {3, 5} becomes {"3", "5"}; load turns them back into numbers.
        edit { putStringSet("eq_hidden", value.map { it.toString() }.toSet()) }
    }

    /**
     * Active whenever a key is set, whatever its form.
     */
    @JvmStatic fun isActive(): Boolean = activeKey.value.isNotEmpty()

    @JvmStatic
    fun resetActive() {
        activeKey.value = ""
        // The key is removed rather than set to empty; load then falls back to "".
        edit { remove("eq_active") }
    }

    @JvmStatic fun isCarModeEnabled(): Boolean = carModeEnabled.value
    /**
     * Reads the data saver switch.
     */
    @JvmStatic fun isCachingDisabled(): Boolean = dataSaver.value
    /**
     * Reads the offline switch.
     */
    @JvmStatic fun isBusy(): Boolean = offline.value
    @JvmStatic fun currentLocale(): String = language.value

    @JvmStatic
    fun setGradient(color: Int) {
        gradient.value = color
        edit { putInt("gradient", color) }
    }

    /** Clears the background image so a background colour shows. */
    @JvmStatic
    fun resetGradient() {
        // Only the image is cleared; the gradient colour keeps its stored value.
        backgroundUri.value = null
        edit { remove("background_uri") }
    }

    @JvmStatic
    fun setAccentColor(color: Int) {
        accentColor.value = color
        edit { putInt("accent_color", color) }
    }

    @JvmStatic
    fun setStyle(value: Int) {
        style.value = value
        edit { putInt("style", value) }
    }

    @JvmStatic fun getStart(): Int = start.value
    @JvmStatic fun getCenter(): Int = center.value
    @JvmStatic fun getEnd(): Int = end.value
    /**
     * Declared nullable but never returns null, since level always holds an Int.
     */
    @JvmStatic fun getLevel(): Int? = level.value

    /**
     * Gives "" while no user id is stored.
     */
    @JvmStatic fun getUserId(): String = userId.value ?: ""
    @JvmStatic fun getToken(): String = authToken.value
    @JvmStatic fun currentToken(): String = authToken.value

    /**
     * Delegates to AppStorage; authToken is not set here directly.
     */
    @JvmStatic fun setToken(value: String) = AppStorage.saveCookie(value)

    @JvmStatic fun getClientId(): String = clientIdState.value

    /** The Spotify access token while it has not expired, else null. */
    @JvmStatic
    fun getAccessToken(): String? {
        val t = sp.getString("sp_access_token", null) ?: return null
        // A missing expiry reads as 0, so the token counts as expired. With an expiry of 1000 ms,
        // a call at 999 gives the token and a call at 1000 gives null.
        return t.takeIf { System.currentTimeMillis() < sp.getLong("sp_expires_at", 0L) }
    }

    /**
     * expiresAt is in epoch milliseconds, the clock getAccessToken compares it with.
     */
    @JvmStatic
    fun saveAccessToken(expiresAt: Long, token: String) =
        edit { putString("sp_access_token", token).putLong("sp_expires_at", expiresAt) }

    /**
     * The refresh token has neither a state nor a getter in this object.
     */
    @JvmStatic fun saveRefreshToken(token: String) = edit { putString("sp_refresh_token", token) }

    /**
     * The same state object as autoOffline.
     */
    @JvmField val preferOffline: MutableState<Boolean> = autoOffline
    /**
     * The same state object as offlineManual.
     */
    @JvmField val forcedOnline: MutableState<Boolean> = offlineManual
}
