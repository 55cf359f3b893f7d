package app.player

/** Failed download attempts per track urn, kept in AlbumScreens.failurePrefs as "count|last ms". */
object DownloadHealth {
    val prefs get() = AlbumScreens.failurePrefs

    /** The attempts so far and when the last one failed, or null when none is recorded. */
    @JvmStatic
    fun attemptsFor(urn: String): Pair<Int, Long>? {
        val v = prefs?.getString(urn, null) ?: return null
        return Pair(v.substringBefore('|').toIntOrNull() ?: 0, v.substringAfter('|', "0").toLongOrNull() ?: 0L)
    }

    @JvmStatic fun probe(file: java.io.File): AudioProbe = probeAudio(file)

    @JvmStatic
    fun recordFailure(urn: String) {
        val n = (attemptsFor(urn)?.first ?: 0) + 1
        prefs?.edit()?.putString(urn, "$n|${System.currentTimeMillis()}")?.apply()
    }
}

/** Whether a downloaded file starts like an audio container (MP3, MP4/M4A, Ogg, FLAC, WebM, WAV). */
class AudioProbe(@JvmField val isValid: Boolean)

internal fun probeAudio(file: java.io.File): AudioProbe {
    val head = ByteArray(12)
    val n = runCatching { file.inputStream().use { it.read(head) } }.getOrDefault(-1)
    if (n < 4) return AudioProbe(false)
    val s = String(head, 0, n, Charsets.ISO_8859_1)
    val b0 = head[0].toInt() and 0xFF
    val b1 = head[1].toInt() and 0xFF
    val ok = s.startsWith("ID3") || (b0 == 0xFF && b1 and 0xE0 == 0xE0) || (n >= 8 && s.substring(4, 8) == "ftyp") ||
        s.startsWith("OggS") || s.startsWith("fLaC") || (n >= 12 && s.startsWith("RIFF") && s.substring(8, 12) == "WAVE") || (b0 == 0x1A && b1 == 0x45 && head[2].toInt() and 0xFF == 0xDF && head[3].toInt() and 0xFF == 0xA3)
    return AudioProbe(ok)
}
