package com.albevel.android

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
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
 * A local audio file and its cover uploaded from the settings, or one imported from the device's media with its album's
 * cover: either is kept with its cover in the downloads and plays from there.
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

        playsFromTheDownloads("Kitchen Demo", urn)
    }

    @Test fun aLocalAudioFileIsImportedWithItsAlbumCoverAndPlays() {
        started = startMain(relay, true)
        // the device's media store holds the file; its album's cover is served beside it
        val resolver = started!!.activity.contentResolver
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "harbour.wav"); put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav")
            put(MediaStore.MediaColumns.TITLE, "Harbour Tape"); put(MediaStore.Audio.AudioColumns.ARTIST, "Ana Vale"); put(MediaStore.Audio.AudioColumns.ALBUM_ID, 12)
        })!!
        resolver.openOutputStream(uri)!!.use { it.write(silentWav(30)) }
        shadowOf(resolver).registerInputStream(Uri.parse("content://media/external/audio/albumart/12"), ByteArray(600).inputStream())
        click("Settings")
        click("Import a local audio file")
        val request = shadowOf(started!!.activity).nextStartedActivityForResult
        shadowOf(started!!.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { TrackCache.downloadedTracks().any { it.title == "Harbour Tape" } }
        val track = TrackCache.downloadedTracks().single { it.title == "Harbour Tape" }
        assertEquals("Ana Vale", track.user!!.username)
        assertEquals(600L, TrackCache.coverFile(track.urn).length())
        playsFromTheDownloads("Harbour Tape", track.urn)
    }

    private fun playsFromTheDownloads(title: String, urn: String) {
        repeat(2) { started!!.activity.onBackPressedDispatcher.onBackPressed(); settle() }
        click("Downloads")
        click(title)
        val controller = started!!.activity.configHolder.value!!
        waitFor { controller.playWhenReady && controller.currentMediaItem?.mediaId == urn }
        assertEquals("file", controller.currentMediaItem!!.localConfiguration!!.uri.scheme)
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
