/*
 * Checks what App loads at start-up by imitating new process starts: the test writes preferences
 * and files into the Robolectric application's storage, builds a fresh App on that same base
 * context, calls onCreate and asserts what the singletons then hold. The first test covers the
 * empty defaults, then values loaded, filtered or clamped from stored data, then a second start
 * where every checked relay is filtered out and the client id is too old. The second test shows
 * that a download whose file was deleted is still listed right after the start and is dropped once
 * the delayed index refresh runs.
 */
package com.albevel.android

import android.content.Context
import android.content.ContextWrapper
import app.player.AccountStore
import app.player.AuraThemeStore
import app.player.ChartRepository
import app.player.DebugLog
import app.player.ImageCache
import app.player.SessionManager
import app.player.TrackUrnStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The application's base context, so every start() reads the same preferences and filesDir
     * that the test writes to.
     */
    private val base: Context get() = RuntimeEnvironment.getApplication().baseContext
    private fun prefs(name: String) = base.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** A new process start: App attached to the same storage, then onCreate. */
    private fun start() = App().also {
        // attachBaseContext is protected in ContextWrapper, so reflection gives the new App the
        // shared storage; it has to run before onCreate, which reads from that context.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, base)
        it.onCreate()
    }

    /**
     * Holds DebugLog.entries' lock while counting. A count, not a yes/no check, lets the second
     * start show that the crash record is reported only once.
     */
    private fun crashLines() = synchronized(DebugLog.entries) { DebugLog.entries.count { (it as String).endsWith("crash · boom") } }

    @Test
    fun onCreateLoadsWhatWasStoredAndStartsEmptyWithout() {
        // Robolectric started App with nothing stored.
        assertEquals(ChartRepository.defaultRelays, ChartRepository.relays)
        assertEquals("auto", ChartRepository.relayMode.value)
        assertNull(ClientHolder.sessionId)
        assertTrue(BlockListApi.entries.value.isEmpty() && ShelfStore.shelves.value.isEmpty() && DownloadStore.tracks.isEmpty())
        assertTrue(ClientHolder.client != null)

        val files = base.filesDir
        // Expected after start: only r1 and r22 are kept and the old "relays" key is removed; api2
        // 99 is clamped to the last API host index, image2 -5 to 0, and stream2 99 to 1 because
        // only two relays are left.
        prefs("endpoints").edit().putString("relays", "old").putString("relays_checked", "r1, r22, x, r100")
            .putInt("api2", 99).putInt("stream2", 99).putInt("image2", -5).putString("relay_mode", "r5").commit()
        prefs("scd").edit().putString("session_id", "s1").commit()
        prefs("durations").edit().putLong("a", 5000L).putLong("b", 0L).putString("c", "x").commit()
        File(files, "tracks").mkdirs()
        File(files, "tracks/index.json").writeText("""[{"urn":"soundcloud:tracks:1","title":"One"}]""")
        prefs("blocked_artists").edit().putString("entries", """[{"kind":"artist","id":"7","name":"X"}]""").commit()
        prefs("aura").edit().putString("id", "magma").putString("hex", "#ff5500").commit()
        File(files, "feed").mkdirs()
        File(files, "feed/shelves.json").writeText("""[{"title":"New"}]""")
        // Stored an hour ago, which is within the twelve-hour limit, so the start reuses "cid".
        prefs("sc_anon").edit().putString("client_id", "cid").putLong("client_id_at", System.currentTimeMillis() - 3600_000L).commit()
        prefs("ext_accounts").edit().putString("sp_name", "Ann").putString("sp_rejected", "bad").commit()
        prefs("liked_tracks").edit().putStringSet("urns", setOf("soundcloud:tracks:2")).commit()
        File(files, "covers").mkdirs()
        val cover = File(files, "covers/p1.jpg").apply { writeText("img") }
        // p2 names a file that was never written, so only p1 ends up in ImageCache.paths.
        prefs("playlist_covers").edit().putString("p1", cover.path).putString("p2", File(files, "gone.jpg").path).commit()
        ImageCache.prefs = null
        // After the start this crash record gives exactly one log line, and the "last" key is
        // gone.
        prefs("crash").edit().putString("last", "boom").commit()

        start()
        assertEquals(listOf("r1", "r22"), ChartRepository.relays)
        assertTrue(!prefs("endpoints").contains("relays"))
        // 99 is past the end of the host list, so the index ends on the last host.
        assertEquals(ChartRepository.apiHosts().lastIndex, ChartRepository.apiIndex)
        assertEquals(0, ChartRepository.imageIndex)
        assertEquals("r5", ChartRepository.relayMode.value)
        assertEquals(1, ChartRepository.streamIndex) // clamped to the two checked relays
        assertEquals("s1", ClientHolder.sessionId)
        assertTrue(SessionManager.loggedIn.value)
        assertEquals(setOf("soundcloud:tracks:1"), DownloadStore.downloadedUrns.value)
        assertEquals("7", BlockListApi.entries.value.single().id)
        assertEquals(AuraInfo("magma", "#ff5500"), AuraThemeStore.aura.value)
        assertEquals("New", ShelfStore.shelves.value.single().title)
        assertEquals("cid", SoundCloudAuth.clientId)
        assertEquals("bad", AccountStore.spRejected.value)
        assertEquals(setOf("soundcloud:tracks:2"), TrackUrnStore.urns.value)
        assertEquals(setOf("p1"), ImageCache.paths.keys)
        assertEquals(1, crashLines())
        assertTrue(!prefs("crash").contains("last"))

        // Fully filtered relays fall back to the defaults; a client id older than twelve hours is not reused.
        prefs("endpoints").edit().putString("relays_checked", "x,y").commit()
        prefs("sc_anon").edit().putLong("client_id_at", System.currentTimeMillis() - 13 * 3600_000L).commit()
        // Cleared so that the assertion below shows the start did not restore the stale id.
        SoundCloudAuth.clientId = null
        start()
        assertEquals(ChartRepository.defaultRelays, ChartRepository.relays)
        assertNull(SoundCloudAuth.clientId)
        // Still one: the first start removed the record, so this start logs no second crash line.
        assertEquals(1, crashLines())
    }

    @Test
    fun aDownloadWhoseFileWasDeletedIsDroppedAtTheNextStart() {
        // Both tracks get a one-byte cached file and an entry, the index is persisted, then Gone's
        // file is deleted and DownloadStore is emptied, so only the start's load can fill it.
        val kept = Track("soundcloud:tracks:1", "Kept")
        val gone = Track("soundcloud:tracks:2", "Gone")
        for (t in listOf(kept, gone)) {
            TrackCache.cachedFile(t.urn).writeBytes(ByteArray(1))
            TrackCache.memoryEntries[t.urn] = t
        }
        TrackCache.persistTracks()
        TrackCache.cachedFile(gone.urn).delete()
        DownloadStore.tracks.clear()

        start()
        // Right after the start both are listed, because the index is read without checking that
        // the files exist.
        assertEquals(setOf(kept.urn, gone.urn), DownloadStore.downloadedUrns.value)
        // StartupTask's DelayedTask refreshes the index eight seconds after the start.
        val index = File(base.filesDir, "tracks/index.json")
        // Polls every 100 ms for up to 20 s until the rewritten index no longer names Gone; if
        // time runs out, the assertions below fail.
        val deadline = System.currentTimeMillis() + 20_000
        while (gone.urn in index.readText() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(setOf(kept.urn), DownloadStore.downloadedUrns.value)
        assertTrue(kept.urn in index.readText() && gone.urn !in index.readText())
    }
}
