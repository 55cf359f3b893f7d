/*
 * Tests download rules against Robolectric shared preferences. The block list is matched against a
 * track's artist and stored as JSON. Failed attempts are counted per key, and a probe accepts only
 * real audio. Stamped cache keys decide which sources verify, and a list of bad CDN sources
 * expires.
 */
package app.player

import android.app.Application
import android.content.Context
import com.albevel.android.BlockListApi
import com.albevel.android.BlockedArtist
import com.albevel.android.EnrichmentArtist
import com.albevel.android.Track
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun blockListMatchesTheTracksArtistAndPersists() {
        BlockListApi.sp = context.getSharedPreferences("blocked_artists", Context.MODE_PRIVATE)
        // The track's artist has apiId 7 and a users:9 urn, so the entry with id 7 matches and the
        // users:5 entry does not.
        val track = Track("soundcloud:tracks:1", artist = EnrichmentArtist("X", userUrn = "soundcloud:users:9", apiId = "7"))
        BlockListApi.save(listOf(BlockedArtist("artist", "7", "X", null, emptyList<String>()), BlockedArtist("user", "soundcloud:users:5", "Y", null, emptyList<String>())))
        assertEquals(listOf("7"), BlockListApi.getBlockedArtists(track).map { it.id })
        // unblock takes kind and id. Afterwards the stored entries JSON no longer holds "7" but
        // still holds the users:5 entry.
        BlockListApi.unblock("artist", "7")
        assertTrue(BlockListApi.getBlockedArtists(track).isEmpty())
        assertTrue(BlockListApi.sp.getString("entries", "")!!.contains("soundcloud:users:5"))
        assertFalse(BlockListApi.sp.getString("entries", "")!!.contains("\"7\""))
    }

    @Test
    fun failedAttemptsCountAndOnlyAudioPassesTheProbe() {
        AlbumScreens.failurePrefs = context.getSharedPreferences("download_failures", Context.MODE_PRIVATE)
        // A key with no record gives null rather than zero.
        assertNull(DownloadHealth.attemptsFor("u"))
        DownloadHealth.recordFailure("u")
        DownloadHealth.recordFailure("u")
        // The first element of the returned pair is the count, so two failures give 2.
        assertEquals(2, DownloadHealth.attemptsFor("u")!!.first)
        val dir = context.cacheDir
        // A file that begins with an MP4 ftyp box passes. HTML text saved under an .m4a name
        // fails, so the extension alone does not count.
        assertTrue(DownloadHealth.probe(File(dir, "a.m4a").apply { writeBytes(byteArrayOf(0, 0, 0, 32) + "ftypM4A ".toByteArray()) }).isValid)
        assertFalse(DownloadHealth.probe(File(dir, "b.m4a").apply { writeText("<html>blocked</html>") }).isValid)
    }

    @Test
    fun stampedKeyAndBadSourcesDecideWhichSourcesCount() {
        // With key abc stamped for t1, a source named abc verifies and a different one does not;
        // stamping null then accepts a null source.
        OfflineCacheKeys.stampKey("t1", "abc", false)
        assertTrue(OfflineCacheKeys.verifySource("https://r1/stream/t1", "t1", "https://cdn/abc.m4a"))
        assertFalse(OfflineCacheKeys.verifySource("https://r1/stream/t1", "t1", "https://cdn/other.m4a"))
        OfflineCacheKeys.stampKey("t1", null, false)
        assertTrue(OfflineCacheKeys.verifySource("https://r1/stream/t1", "t1", null))
        // An entry 31 minutes old no longer blocks while a fresh one does, so the block expires
        // within that span.
        StreamResolver.badSources["https://cdn/x"] = System.currentTimeMillis() - 31 * 60_000L
        StreamResolver.badSources["https://cdn/y"] = System.currentTimeMillis()
        assertFalse(CdnBlacklist.isBlocked("https://cdn/x"))
        assertTrue(CdnBlacklist.isBlocked("https://cdn/y"))
        // hq=true in the stream url is enough for isHighQuality, even with a null source.
        assertTrue(CdnBlacklist.isHighQuality("https://r1/stream/t1?hq=true", "t1", null))
    }
}
