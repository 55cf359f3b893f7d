package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DurationUpdater(private val context: Context, private val source: MutableState<Long>) {
  suspend fun run() {
    // The probe runs on the IO dispatcher; the state is set back on the caller's context.
    source.value = withContext(Dispatchers.IO) { probeDuration(context) }
  }
}

/** The total length in ms of the downloaded files (filesDir/tracks), as each file reports it. */
internal fun probeDuration(context: Context): Long =
    java.io.File(context.filesDir, "tracks").listFiles().orEmpty().sumOf { retrieverDurationMs(it) ?: 0L }
