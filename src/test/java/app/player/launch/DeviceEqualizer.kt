package app.player.launch

import android.media.audiofx.Equalizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer

/**
 * The device's equalizer as a phone's audio effect reports it: five bands of ±15 dB and its presets (Robolectric's
 * own has five bands and no presets). Values set on the equalizer are kept by ShadowAudioEffect and read back.
 */
@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        val p = parameter.duplicate().order(ByteOrder.nativeOrder())
        val arg = if (p.limit() >= 8) p.getInt(4) else 0
        val value = when (p.getInt(0)) {
            Equalizer.PARAM_LEVEL_RANGE -> shorts(-1500, 1500)
            Equalizer.PARAM_BAND_LEVEL, Equalizer.PARAM_CURRENT_PRESET -> shorts(0)
            Equalizer.PARAM_CENTER_FREQ -> buffer(4).putInt(intArrayOf(60, 230, 910, 3600, 14000)[arg] * 1000)
            Equalizer.PARAM_GET_NUM_OF_PRESETS -> shorts(PRESETS.size)
            Equalizer.PARAM_GET_PRESET_NAME -> ByteBuffer.wrap(PRESETS[arg].toByteArray() + 0)
            else -> return super.getDefaultParameter(parameter)
        }
        return Optional.of(value.rewind() as ByteBuffer)
    }

    private fun buffer(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.nativeOrder())
    private fun shorts(vararg v: Int) = buffer(2 * v.size).also { b -> v.forEach { b.putShort(it.toShort()) } }

    companion object {
        val PRESETS = listOf("Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock")
    }
}
