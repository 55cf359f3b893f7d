package app.player

import android.content.Context
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import java.io.File

/** Spoken labels of the app's icons and texts of its string ids. */
object ResourceLabels {
    /** A string id gives its text; an icon gives its name in words ("ic_skip_next" is "Skip next"). */
    @JvmStatic fun labelFor(id: Int, composer: Composer): String = labelFor(composer.context(), id)

    fun labelFor(context: Context, id: Int): String {
        val res = context.resources
        if (res.getResourceTypeName(id) == "string") return res.getString(id)
        return res.getResourceEntryName(id).removePrefix("ic_").replace('_', ' ').replaceFirstChar { it.uppercase() }
    }
}

/** Follower and play counts in short form ("1.2K"). */
object CountFormatter {
    @JvmStatic fun format(count: Int): String = AlbumScreens.formatCount(count.toLong())
}

/** The app's default text field keyboard. */
object UiDefaults {
    @JvmField val handle = KeyboardOptions.Default
}

/** The accent colours offered in the look settings (ARGB), the default orange first. */
object ColorPresets {
    @JvmField val colors: List<Int> = listOf(
        0xFFFF5500.toInt(), 0xFF7C4DFF.toInt(), 0xFF2979FF.toInt(), 0xFF00BFA5.toInt(), 0xFFFF1744.toInt(), 0xFFFFC400.toInt(),
    )
}

/** Audio file checks of the downloads and id comparison. */
object AppUtils {
    /** The playing time of an audio file in ms, or null when it cannot be read. */
    @JvmStatic fun durationMs(file: File): Long? = retrieverDurationMs(file)

    /** Whether a downloaded file starts like an audio container. */
    @JvmStatic fun inspect(file: File): AudioProbe = DownloadHealth.probe(file)

    /** A user id without its urn prefix ("soundcloud:users:42" and "42" are the same user). */
    @JvmStatic fun normalizeId(id: String?): String? = id?.substringAfterLast(':')?.trim()
}
