/*
 * Downloads one track, searches online, then goes offline and waits for the results to shrink to
 * the cached matches. The download service is started by hand from the intent the track action
 * queued, because Robolectric records started services without running them.
 */
package com.albevel.android

import app.player.ActionRunner
import app.player.NetworkUtils
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import relay.RelayServer

/** Offline, a search lists only the downloads that match it (TrackCache.fetch, in its frame SuspendCallContinuation). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OfflineSearchTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() { relay.stop(); NetworkUtils.offline.value = false }

    @Test fun offlineASearchListsOnlyTheMatchingDownloads() {
        val app = RuntimeEnvironment.getApplication()
        startSignedIn(relay)
        val track = runBlocking { ApiClient.getTrack("soundcloud:tracks:1008") }
        ActionRunner({ Unit }, app, track, 9).invoke() // the track sheet's Download
        // Building DownloadService from the recorded intent and calling startCommand is what runs
        // the download. If no service was started, this step is skipped and the wait below times
        // out.
        shadowOf(app).nextStartedService?.let { Robolectric.buildService(DownloadService::class.java, it).create().startCommand(0, 1) }
        waitOnMainLooper { TrackCache.isCached(track.urn) }
        search("harbour")
        shows("Harbour Lights", "Harbour Lights (Night Mix)")
        NetworkUtils.offline.value = true
        // Online, both Harbour Lights titles show. Offline, exactly one title starting with
        // Harbour Lights must remain, and the downloaded track's title must be on screen.
        waitFor { screenTexts().contains(track.title) && screenTexts().count { it.startsWith("Harbour Lights") } == 1 }
    }
}
