/*
 * Exercises ApiClient and the app's upload, radio and feedback helpers over real HTTP against two
 * RelayServer instances that read one catalogue, one of them built with the flag set. Before each
 * test the endpoints preferences list the flagged server first and the other second,
 * ChartRepository is pointed at those preferences, and ApiHosts.currentIndex is reset to 0. Tests
 * that sign in or write move currentIndex to 1 first. signIn runs the device-code flow: it asks
 * for a code, approves it with a raw POST, reads the login status and saves the session. Both
 * servers are stopped after each test.
 */
package com.albevel.android

import android.app.Application
import android.content.Context
import android.net.Uri
import app.player.ApiHosts
import app.player.ChartRepository
import app.player.CloudState
import app.player.RadioSessionHolder
import app.player.TrackRadio
import app.player.UploadFile
import app.player.UploadRequest
import app.player.UploadState
import app.player.WaveFeedback
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/** ApiClient against the relay stand-in: the first API host is out of service, the second answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with its own issue
class ApiClientTest {
    private val catalogue = Path.of("stubs/relay/catalogue.json")
    private val up = RelayServer(0, catalogue, false)
    private val down = RelayServer(0, catalogue, true)
    private val context: Context = RuntimeEnvironment.getApplication()
    private val endpoints = context.getSharedPreferences("endpoints", Context.MODE_PRIVATE)

    @Before fun pointHostsAtStandIns() {
        // commit writes synchronously, so the hosts are in place before the first request;
        // relay_host points at the answering server only.
        endpoints.edit().putString("api_hosts", down.baseUrl() + "," + up.baseUrl()).putString("relay_host", up.baseUrl()).commit()
        // ChartRepository is shared across tests, so it is pointed at this test's preferences
        // every time.
        ChartRepository.sp = endpoints
        // Tests below set the index to 1, and it would carry over without this reset.
        ApiHosts.currentIndex = 0
    }

    @After fun stop() { up.stop(); down.stop() }

    @Test fun searchMovesOnFromAHostAnswering503AndKeepsTheOneThatAnswered() = runBlocking {
        val page = ApiClient.getTracks("harbour", 0, 20)
        assertEquals(listOf("Harbour Lights", "Harbour Lights (Night Mix)"), page.items.map { it.title })
        assertEquals(1, ApiHosts.currentIndex)
        // The host that answered is also persisted in the preferences, not only held in memory.
        assertEquals(1, endpoints.getInt("api2", -1))
    }

    @Test fun aPastedLinkResolvesToATrackThatStreams() = runBlocking {
        val r = ApiClient.resolve("https://soundcloud.com/nadia-fern/fern-hollow")!!
        assertEquals("track", r.kind())
        assertEquals("Fern Hollow", ApiClient.getTrack(r.urn).title)
        // Uses the underlying client from httpClient and checks that the stream starts with the
        // four-byte WAV header.
        val audio = ApiClient.httpClient().real.newCall(Request.Builder().url(ApiClient.streamUrl(r.urn, 6)!!).build()).execute()
        assertEquals("RIFF", String(audio.body!!.bytes(), 0, 4))
    }

    @Test fun likesAndPlaylistsChangeOnTheServer() = runBlocking {
        ApiHosts.currentIndex = 1 // writes go to the base URL alone: the host reads last reached
        signIn()
        val urn = "soundcloud:tracks:1004"
        // The urn's colons are percent-encoded in the path, so soundcloud:tracks:1004 becomes
        // soundcloud%3Atracks%3A1004.
        ApiClient.request("POST", "/likes/tracks/soundcloud%3Atracks%3A1004", ApiClient.json("{}"))
        assertEquals(listOf(urn), ApiClient.likedTracks(0, 50).items.map { it.urn })
        ApiClient.unlike(urn)
        assertTrue(ApiClient.likedTracks(0, 50).items.isEmpty())

        val created = ApiClient.createPlaylist("Road trip", "private", listOf(urn)).urn!!
        ApiClient.renamePlaylist(created, "Night drive")
        // The listing must show the new title, which proves the rename reached the server.
        assertEquals(listOf("Night drive"), ApiClient.fetchPlaylistsPage(0, true).items.map { it.title })
        ApiClient.request("DELETE", "/playlists/" + created, null)
        assertTrue(ApiClient.fetchPlaylistsPage(0, true).items.isEmpty())
    }

    @Test fun theTrackRadioHandsOutEachRelatedTrackOnce() = runBlocking {
        // Marking the seed as seen keeps the radio from handing it back as a related track.
        RadioSessionHolder.session.apply { reset(); seedUrn = "soundcloud:tracks:1001"; seen.add("soundcloud:tracks:1001") }
        val first = TrackRadio.client.nextTracks(3).map { it.urn }
        assertEquals(listOf("soundcloud:tracks:1002", "soundcloud:tracks:1003", "soundcloud:tracks:1004"), first)
        val rest = TrackRadio.client.nextTracks(10).map { it.urn }
        // Ten distinct urns, none of them among the first three, show that the session's seen set
        // carries over between calls.
        assertEquals(10, rest.toSet().size)
        assertTrue(rest.none { it in first })
    }

    @Test fun waveFeedbackSendsTheCountsOnceAndGivesTheNewCursor() = runBlocking {
        ApiHosts.currentIndex = 1
        WaveFeedback.skipCount.set(2); WaveFeedback.playCount.set(1)
        assertEquals("9", WaveFeedback.submit("7")) // the stand-in moves the cursor on by the skips
        // Both counters are back to zero once the submit is sent.
        assertEquals(0, WaveFeedback.skipCount.get() + WaveFeedback.playCount.get())
        // With nothing counted, a second submit gives null instead of a cursor.
        assertEquals(null, WaveFeedback.submit("9"))
    }

    @Test fun anUploadedTrackJoinsTheUsersTracks() = runBlocking {
        ApiHosts.currentIndex = 1
        signIn()
        val wav = File(context.cacheDir, "take.wav") // a 1 kHz tone, 8-bit 8 kHz mono WAV
        // Four bytes of RIFF, four zero size bytes, WAVE, then 1600 samples of 128 +
        // 100·sin(i·π/4): i=0 gives 128, i=2 gives 228 and i=6 gives 28, an eight-sample period.
        // The file is 1612 bytes long.
        wav.writeBytes("RIFF".toByteArray() + ByteArray(4) + "WAVE".toByteArray() + ByteArray(1600) { (128 + 100 * Math.sin(it * Math.PI / 4)).toInt().toByte() })
        CloudState.upload(context, UploadRequest(UploadFile(Uri.fromFile(wav)), null, "Dock Café", "first take", "ambient", "demo", false))
        // The upload runs as a job, and join waits for it to finish before the state is checked.
        CloudState.job!!.join()
        assertNull(CloudState.error.value)
        assertEquals(UploadState.Idle, CloudState.state())
        val mine = ApiClient.fetchArtistTracks(ApiClient.fetchMeProfile().profileId!!).single()
        // The urn reported by the upload must be the only track in the user's own artist listing.
        assertEquals(CloudState.result.value to "Dock Café", mine.urn to mine.title)
        // The server must report the stored size as the file's 1612 bytes.
        assertTrue(ApiClient.request("GET", "/tracks/" + mine.urn, null).contains("\"original_content_size\":${wav.length()}"))
    }

    /** The device sign-in: the user enters the shown code on the web (here a POST), the device polls for the session. */
    private suspend fun signIn() {
        val login = ApiClient.login()
        // A plain HttpURLConnection approves the code from outside ApiClient, as a browser on the
        // web would.
        val web = URI(up.baseUrl() + "/auth/approve?code=" + login.userCode).toURL().openConnection() as HttpURLConnection
        web.requestMethod = "POST"
        assertEquals(200, web.responseCode)
        val status = ApiClient.getJson(ApiClient.baseUrl() + "/auth/login/status?id=" + login.id, LoginStatus.serializer(), true)
        // Saving the token signs in the later ApiClient calls in the same test.
        ApiClient.saveSession(context, status.token)
    }
}
