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
