/*
 * Exports the local playlists through the settings screen and imports them back. pick answers the
 * system file picker through Robolectric's shadow activity, using a file in filesDir, so no real
 * picker runs. Each step waits for its confirmation toast before the test goes on.
 */
package com.albevel.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import relay.RelayServer

/** The settings' backup: the local playlists written to the file the user picks, and read back from it. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private var started: Started? = null

    /**
     * started stays null if startMain threw, hence the safe call.
     */
    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun theLocalPlaylistsAreExportedAndImportedAgain() {
        started = startMain(relay, true)
        LocalPlaylistManager.createPlaylist("Road Trip", true, emptyList())
        val file = File(app.filesDir, "backup.json")
        click("Settings")
        pick("Export a backup", Intent.ACTION_CREATE_DOCUMENT, file)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_saved) }

        // Drops "Road Trip" so that only the import can bring it back; a count of exactly one
        // shows it was restored and not duplicated.
        LocalPlaylistManager.removeWhere { list -> list.filter { it.title != "Road Trip" } }
        pick("Import a backup", Intent.ACTION_GET_CONTENT, file)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_restored) }
        assertEquals(1, LocalPlaylistManager.playlists.count { it.title == "Road Trip" })
    }

    /** Clicks [entry] and answers the picker it starts (an [action]) with [file], as the user's choice. */
    private fun pick(entry: String, action: String, file: File) {
        click(entry)
        val activity = started!!.activity
        // Takes the intent that the click started and checks that it is the expected picker, then
        // returns RESULT_OK with the file's URI as if the user had chosen that file.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }
}
