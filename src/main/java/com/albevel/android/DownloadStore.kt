package com.albevel.android

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.serialization.json.Json

/** The downloaded tracks: files under filesDir/tracks, their Track entries in index.json by urn. */
object DownloadStore {
    lateinit var context: Context
    lateinit var dir: File
    lateinit var indexFile: File
    @JvmField val json = Json { ignoreUnknownKeys = true }
    @JvmField val tracks: MutableMap<String, Track> = LinkedHashMap()
    @JvmField val downloadedUrns = mutableStateOf<Set<String>>(emptySet())
}

/** The feed directory (filesDir/feed). */
object PlaybackState {
    lateinit var dir: File
}

/** The shelves of the feed, kept in feed/shelves.json. */
object ShelfStore {
    @JvmField var file: File? = null
    @JvmField val json = Json { ignoreUnknownKeys = true }
    @JvmField val shelves = mutableStateOf<List<Shelf>>(emptyList())
}

/** The anonymous SoundCloud client id (prefs "sc_anon"), reused for twelve hours after it was fetched. */
object SoundCloudAuth {
    @JvmField var prefs: android.content.SharedPreferences? = null
    @JvmField var clientId: String? = null
    @JvmField var clientIdAt: Long = 0L
}
