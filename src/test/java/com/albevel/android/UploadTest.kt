package com.albevel.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.player.CloudState
import java.io.File
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

/**
 * A local audio file and its cover uploaded from the settings is kept with its cover in the downloads and plays from
 * there (a device's media import is LocalAudioImportTest, in a JVM of its own: a player left from one test upsets the next).
 */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private var started: Started? = null

    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun anUploadedFileIsKeptWithItsCoverAndPlays() {
        started = startMain(relay, true)
        val audio = File(app.filesDir, "kitchen-demo.wav").apply { writeBytes(silentWav(30)) } // long enough to be caught playing before the queue moves on
        val cover = File(app.filesDir, "cover.jpg").apply { writeBytes(ByteArray(600) { it.toByte() }) }
        click("Settings")
        click("Upload a track")
        pick("Choose file", audio)
        waitFor { "kitchen-demo.wav" in screenTexts() }
        pick("Choose a cover", cover)
        type("Title", "Kitchen Demo")
        click("Upload")
        waitFor { CloudState.result.value != null }
        val urn = CloudState.result.value!!
        assertTrue(TrackCache.isDownloaded(urn))
        assertEquals(600L, TrackCache.coverFile(urn).length())

        playsFromTheDownloads(started!!, "Kitchen Demo", urn)
    }

    /** Clicks [button] and answers the document picker it starts with [file]. */
    private fun pick(button: String, file: File) {
        click(button)
        val activity = started!!.activity
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }
}

/** Back from the settings to the library's Downloads, where [title] plays from its file. */
fun playsFromTheDownloads(started: Started, title: String, urn: String) {
    repeat(2) { started.activity.onBackPressedDispatcher.onBackPressed(); settle() }
    click("Downloads")
    click(title)
    val controller = started.activity.configHolder.value!!
    waitFor { controller.playWhenReady && controller.currentMediaItem?.mediaId == urn }
    assertEquals("file", controller.currentMediaItem!!.localConfiguration!!.uri.scheme)
}
