/*
 * Forwards settings to NetworkUtils. The fields take NetworkUtils' objects once, at
 * initialization. The functions read current values on every call.
 */
package app.player

import android.content.SharedPreferences

/** Settings under the names the metrics, sync and dialogs use; the values live in NetworkUtils. */
object Prefs {
    /**
     * Must be assigned before any read; otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sp: SharedPreferences

    @JvmField val audioOutput = NetworkUtils.outputRouteKey
    @JvmField val streamDebug = NetworkUtils.streamDebug
    @JvmField val immersiveArtwork = NetworkUtils.immersiveArtwork
    @JvmField val wifiOnlySync = NetworkUtils.wifiOnlySync
    @JvmField val username = NetworkUtils.username

    @JvmStatic fun userId(): String? = NetworkUtils.userId.value
    @JvmStatic fun isOffline(): Boolean = NetworkUtils.isOffline()
    @JvmStatic fun language(): String = NetworkUtils.language.value
    /**
     * True only when the plan is exactly "star". Null or any other value gives false.
     */
    @JvmStatic fun isStarred(): Boolean = NetworkUtils.plan.value == "star"
    @JvmStatic fun primarySetting(): Int = NetworkUtils.eqPresetIndex()
    @JvmStatic fun secondarySetting(): String = NetworkUtils.eqBands()
    @JvmStatic fun applySettings(index: Int, bands: String, enabled: Boolean) = NetworkUtils.saveEqualizer(index, bands, enabled)
}
