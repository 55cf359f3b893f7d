package app.player

/** After the YouTube cookie was saved: the account behind it is looked up and stored (PreferenceWriter). */
suspend fun PreferencesLoadCoroutine() = PreferenceWriter(true)
