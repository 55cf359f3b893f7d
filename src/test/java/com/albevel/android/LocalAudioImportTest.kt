/*
 * Imports an audio file through the settings' picker and checks that it lands in the downloads
 * with its artist and cover. A WAV row is inserted into Robolectric's media store and filled with
 * 30 s of silence. An album-art URI under the same album id is given a 600-byte stream. The
 * picker's result is then handed back to the activity as if the file were chosen. The test waits
 * for TrackCache to list the track, then plays it with playsFromTheDownloads.
 */
package com.albevel.android

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

/** A device's media file imported with its album's cover is kept with the cover in the downloads and plays from there. */
@RunWith(RobolectricTestRunner::class)
class LocalAudioImportTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private var started: Started? = null

    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun aLocalAudioFileIsImportedWithItsAlbumCoverAndPlays() {
        started = startMain(relay, true)
        // the device's media store holds the file; its album's cover is served beside it
        val resolver = started!!.activity.contentResolver
        // The ALBUM_ID of 12 pairs with the albumart/12 URI registered below, which is where the
        // cover checked later comes from.
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "harbour.wav"); put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav")
            put(MediaStore.MediaColumns.TITLE, "Harbour Tape"); put(MediaStore.Audio.AudioColumns.ARTIST, "Ana Vale"); put(MediaStore.Audio.AudioColumns.ALBUM_ID, 12)
        })!!
        resolver.openOutputStream(uri)!!.use { it.write(silentWav(30)) }
        shadowOf(resolver).registerInputStream(Uri.parse("content://media/external/audio/albumart/12"), ByteArray(600).inputStream())
        click("Settings")
        click("Import a local audio file")
        // The import starts an activity for a result. That request is taken from the shadow and
        // answered with RESULT_OK and the inserted uri, so no picker UI runs.
        val request = shadowOf(started!!.activity).nextStartedActivityForResult
        shadowOf(started!!.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { TrackCache.downloadedTracks().any { it.title == "Harbour Tape" } }
        val track = TrackCache.downloadedTracks().single { it.title == "Harbour Tape" }
        assertEquals("Ana Vale", track.user!!.username)
        // 600 is the length of the registered album-art stream, so the cover file must hold that
        // stream whole.
        assertEquals(600L, TrackCache.coverFile(track.urn).length())
        playsFromTheDownloads(started!!, "Harbour Tape", track.urn)
    }
}
