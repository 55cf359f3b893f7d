package com.albevel.android

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/**
 * The downloaded tracks: files under filesDir/tracks named after the urn ("soundcloud:tracks:1"
 * becomes "soundcloud_tracks_1.m4a"), their Track entries in index.json by urn, and the quality each
 * was saved in (prefs "download_quality": "HQ" or "SQ").
 */
object DownloadStore {
    lateinit var context: Context
    lateinit var dir: File
    lateinit var indexFile: File
    @JvmField val json = Json { ignoreUnknownKeys = true }
    @JvmField val tracks: MutableMap<String, Track> = LinkedHashMap()
    @JvmField val downloadedUrns = mutableStateOf<Set<String>>(emptySet())
    @JvmField val extensions = listOf("m4a", "mp3", "opus", "ogg", "aac", "flac", "webm")

    @JvmStatic fun fileNameFor(urn: String): String = urn.replace(Regex("[^A-Za-z0-9._-]"), "_")

    /** The file on disk under any known extension, else where an .m4a would go. */
    @JvmStatic
    fun fileFor(urn: String): File {
        val base = fileNameFor(urn)
        return extensions.map { File(dir, "$base.$it") }.firstOrNull { it.exists() } ?: File(dir, "$base.m4a")
    }

    @JvmStatic fun qualityPrefs(): SharedPreferences = context.getSharedPreferences("download_quality", Context.MODE_PRIVATE)
}

/** The downloads as the player asks about them, and the HQ upgrades it has queued. */
object OfflineCache {
    val root: File? get() = runCatching { DownloadStore.dir }.getOrNull()
    val tracks: MutableMap<String, Track> get() = DownloadStore.tracks
    @JvmField val hqUpgrades: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic fun isDownloaded(urn: String): Boolean = urn in DownloadStore.downloadedUrns.value
    @JvmStatic fun fileFor(urn: String): File = DownloadStore.fileFor(urn)
    @JvmStatic fun downloadedTracks(): List<Track> = synchronized(DownloadStore.tracks) { DownloadStore.tracks.values.toList() }
    @JvmStatic fun qualityPrefs(): SharedPreferences = DownloadStore.qualityPrefs()
    @JvmStatic fun isHqPending(urn: String): Boolean = urn in hqUpgrades

    /** The container type and length the file reports, e.g. "audio/mp4 215s", or "none". */
    @JvmStatic
    fun audioInfo(file: File): String = runCatching {
        val r = MediaMetadataRetriever()
        try {
            r.setDataSource(file.path)
            val ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            "${r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: "?"} ${ms?.div(1000) ?: "?"}s"
        } finally { r.release() }
    }.getOrDefault("none")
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
