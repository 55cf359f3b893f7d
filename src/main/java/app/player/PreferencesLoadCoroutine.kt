package app.player

import kotlinx.coroutines.CoroutineScope

/** After the YouTube cookie was saved: the account behind it is looked up and stored. */
suspend fun PreferencesLoadCoroutine(): Any? = kotlinx.coroutines.coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (YoutubeAccountCoroutine(2, null) as suspend CoroutineScope.() -> Any?).invoke(this)
}
