/*
 * Holds the settings screen's values as Compose states: some are the very state objects
 * NetworkUtils or AppStorage own, the rest live here and are filled from SharedPreferences by
 * load. Each setter writes the state first and then the matching pref key with apply(), so the
 * screen updates at once while the disk write happens asynchronously. sp must be assigned before
 * any setter or yandexToken runs.
 */
package app.player

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf

/** The settings screen's values; shared ones live in NetworkUtils. */
object AppSettings {
    /**
     * Assigned from outside; reading it before then throws UninitializedPropertyAccessException,
     * as with any lateinit property.
     */
    lateinit var sp: SharedPreferences

    /**
     * These reuse the existing state objects, so a change made under either name is seen under
     * both.
     */
    @JvmField val offline = NetworkUtils.offline
    @JvmField val offlineManual = NetworkUtils.offlineManual
    @JvmField val autoOffline = NetworkUtils.autoOffline
    @JvmField val prefetchWifiOnly = NetworkUtils.wifiOnlyCaching
    @JvmField val hqStreaming = AppStorage.preferHq
    @JvmField val storageFirst = mutableStateOf(false)
    @JvmField val siblingShare = mutableStateOf(false)
    @JvmField val crossfade = mutableStateOf(false)
    @JvmField val crossfadeSeconds = mutableStateOf(5)
    @JvmField val streamTags = mutableStateOf(false)
    @JvmField val playBlocked = mutableStateOf(false)
    @JvmField val anonFallback = mutableStateOf(false)
    @JvmField val updates = mutableStateOf(true)
    @JvmField val updateChannel = mutableStateOf(0)
    @JvmField val backgroundBlurRadius = mutableStateOf(0f)
    @JvmField val backgroundDim = mutableStateOf(0f)
    @JvmField val headerAlpha = mutableStateOf(1f)
    @JvmField val footerAlpha = mutableStateOf(1f)
    /** Text typed into the import dialog. */
    @JvmField val itemTexts = mutableStateOf("")

    /**
     * Each default repeats the field's initial value, so a missing key leaves the state as
     * declared; with no "crossfade_seconds" stored the value stays 5. load does not store p into
     * sp.
     */
    internal fun load(p: SharedPreferences) {
        storageFirst.value = p.getBoolean("storage_first", false)
        siblingShare.value = p.getBoolean("sibling_share", false)
        crossfade.value = p.getBoolean("crossfade", false)
        crossfadeSeconds.value = p.getInt("crossfade_seconds", 5)
        streamTags.value = p.getBoolean("stream_tags", false)
        playBlocked.value = p.getBoolean("play_blocked", false)
        anonFallback.value = p.getBoolean("anon_fallback", false)
        updates.value = p.getBoolean("updates", true)
        updateChannel.value = p.getInt("update_channel", 0)
        backgroundBlurRadius.value = p.getFloat("background_blur_radius", 0f)
        backgroundDim.value = p.getFloat("background_dim", 0f)
        headerAlpha.value = p.getFloat("header_alpha", 1f)
        footerAlpha.value = p.getFloat("footer_alpha", 1f)
    }

    @JvmStatic fun getCrossfadeSeconds(): Int = crossfadeSeconds.value
    /** Playlist pages are asked for offline copies while offline. */
    @JvmStatic fun playlistRequestFlag(): Boolean = NetworkUtils.isOffline()
    @JvmStatic fun isHqAllowed(): Boolean = AppStorage.isHqAvailable()
    @JvmStatic fun spotifyToken(): String? = NetworkUtils.getAccessToken()
    @JvmStatic fun hasSpotifyCredentials(): Boolean = NetworkUtils.getClientId().isNotBlank()
    /**
     * A missing key, or one stored as null, gives the empty string, never null.
     */
    @JvmStatic fun yandexToken(): String = sp.getString("ym_token", "") ?: ""
    @JvmStatic fun setGradient(color: Int) = NetworkUtils.setGradient(color)
    @JvmStatic fun prepareGradient() = NetworkUtils.resetGradient()

    /**
     * NetworkUtils.colorOverride changes first, so its readers see the new color before the pref
     * write lands.
     */
    @JvmStatic
    fun setColorOverride(color: Int) {
        NetworkUtils.colorOverride.value = color
        sp.edit().putInt("color_override", color).apply()
    }

    /** The update check on or off. */
    @JvmStatic
    fun updateToggle(enabled: Boolean) {
        updates.value = enabled
        sp.edit().putBoolean("updates", enabled).apply()
    }

    @JvmStatic
    fun updateSelection(index: Int) {
        updateChannel.value = index
        sp.edit().putInt("update_channel", index).apply()
    }
}
