package app.player

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.albevel.android.ApiClient
import com.albevel.android.Track
import com.albevel.android.TrackCache
import com.albevel.android.TrackUser
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Track <-> queue item mapping: an item's id is the track urn, its uri the downloaded file or the
 * stream URL, and its extras carry the track itself, its full length ("duration") and whether only
 * a preview streams ("go_plus").
 */
object TrackMapper {
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun toMediaItem(track: Track): MediaItem {
        val file = if (TrackCache.isDownloaded(track.urn)) TrackCache.cachedFile(track.urn).takeIf { it.exists() } else null
        val uri = file?.let { Uri.fromFile(it) } ?: ApiClient.streamUrl(track.urn, 6)?.let { Uri.parse(it) }
        return MediaItem.Builder().setMediaId(track.urn).setUri(uri).setMediaMetadata(metadataOf(track)).build()
    }

    @JvmStatic
    fun metadataOf(track: Track): MediaMetadata = MediaMetadata.Builder()
        .setTitle(track.title)
        .setArtist(displayName(track.user))
        .setArtworkUri(artworkUrl(track, "t500x500")?.let { Uri.parse(it) })
        .setExtras(Bundle().apply {
            putString("track", json.encodeToString(Track.serializer(), track))
            putLong("duration", track.duration() ?: 0L)
            putBoolean("go_plus", track.isPreview())
        })
        .build()

    /** The track an item was made from; an item from elsewhere gives a track of its id, title and artist. */
    @JvmStatic
    fun toTrack(item: z1.G_2): Track {
        val meta = item.real.mediaMetadata
        meta.extras?.getString("track")?.let { s -> runCatching { return json.decodeFromString(Track.serializer(), s) } }
        return Track(
            urn = item.a,
            title = meta.title?.toString() ?: "",
            artworkUrl = meta.artworkUri?.toString(),
            user = meta.artist?.let { TrackUser(username = it.toString()) },
        )
    }

    @JvmStatic fun toList(track: Track): List<Track> = listOf(track)

    @JvmStatic fun buildTrack(item: TrackItem): Track = YoutubeTrackUtils.buildTrack(item)

    @JvmStatic fun isYoutubeTrack(urn: String?): Boolean = YoutubeTrackUtils.isYoutubeTrack(urn)

    @JvmStatic fun downloadTrack(track: Track, dest: File): Boolean = YoutubeTrackUtils.downloadTrack(track, dest)

    @JvmStatic fun artworkUrl(track: Track, size: String): String? = ApiClient.artworkUrl(track.artworkUrl, size)

    /** What an artwork image loads: the downloaded cover when there is one, else the artwork URL at that size. */
    @JvmStatic
    fun artworkFor(track: Track, size: String): Any? =
        TrackCache.coverFile(track.urn).takeIf { it.exists() } ?: artworkUrl(track, size)

    @JvmStatic fun displayName(user: TrackUser?): String = user?.displayName ?: ""

    /** 999 → "999", 1234 → "1.2K", 2500000 → "2.5M". */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        count >= 1_000_000 -> "%.1fM".format(java.util.Locale.US, count / 1_000_000.0).replace(".0M", "M")
        count >= 1_000 -> "%.1fK".format(java.util.Locale.US, count / 1_000.0).replace(".0K", "K")
        else -> count.toString()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Shows the sign-in code to type on the other device and puts it on the clipboard. */
    @JvmStatic
    fun showCode(context: Context, code: String) {
        runCatching {
            context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("code", code))
        }
        Toast.makeText(context, code, Toast.LENGTH_LONG).show()
    }
}
