package app.player

import androidx.compose.runtime.mutableIntStateOf

/** Progress of the downloads integrity check, shown while it runs. */
object IntegrityProgress {
    val total = mutableIntStateOf(0)
    val done = mutableIntStateOf(0)
}
