package app

import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import app.player.AppStorage
import app.player.DebugLog
import app.player.EqInfo
import app.player.EqualizerState

/** The equalizer on the player's audio session, kept in step with the stored equalizer settings. */
object AudioEffectHolder {
    @JvmField var effect: AudioEffect? = null
    @JvmField var sessionId: Int = 0

    /** Puts a fresh equalizer on the audio session, tells the screens what it offers (EqualizerState.info) and applies the stored settings to it. */
    @JvmStatic
    fun attach(audioSessionId: Int) {
        runCatching { effect?.release() }
        sessionId = audioSessionId
        effect = try {
            Equalizer(0, audioSessionId).also { eq ->
                val (min, max) = eq.bandLevelRange.toList()
                EqualizerState.info.value = EqInfo(eq.numberOfBands.toInt(), min.toInt(), max.toInt(), // centre frequencies in Hz (given in mHz)
                    ArrayList((0 until eq.numberOfBands).map { eq.getCenterFreq(it.toShort()) / 1000 }), ArrayList((0 until eq.numberOfPresets).map { eq.getPresetName(it.toShort()) }))
            }
        } catch (e: Throwable) {
            DebugLog.log("player", "equalizer unavailable: ${e.javaClass.simpleName}")
            null
        }
        apply()
    }

    /** Applies the stored preset (or the own band levels, preset -1) and the on/off switch. */
    @JvmStatic
    fun apply() {
        val eq = effect as? Equalizer ?: return
        try {
            val preset = AppStorage.getEqualizerPreset()
            if (preset in 0 until eq.numberOfPresets) {
                eq.usePreset(preset.toShort())
            } else {
                AppStorage.getEqualizerBands().split(',').mapNotNull { it.trim().toShortOrNull() }
                    .take(eq.numberOfBands.toInt())
                    .forEachIndexed { band, level -> eq.setBandLevel(band.toShort(), level) }
            }
            eq.enabled = AppStorage.isEqualizerEnabled()
        } catch (e: Throwable) {
            DebugLog.log("player", "equalizer: ${e.javaClass.simpleName}")
        }
    }
}
