package com.albevel.android

import app.player.AppStorage
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/** The library's History page (ThirdOption) lists a track once it has played, as the listening stats read the history (LoadStatsJob). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HistoryPageTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val app = RuntimeEnvironment.getApplication()

    private var started: Started? = null

    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun aPlayedTrackShowsOnTheHistoryPage() {
        started = startMain(relay, true)
        runBlocking { ApiClient.fetchMeProfile() }.profileId?.let(AppStorage::saveUserId) // as the sign-in keeps it (SessionManager.startSession)
        search("harbour")
        click("Harbour Lights") // it plays through (fake audio runs fast): PlaybackListener reports the play
        waitFor { "soundcloud:tracks:1001" in call(relay, "GET", "/me/stats?range=month", ClientHolder.sessionId).second }
        click("\u2190")
        click(app.getString(R.string.library_history))
        shows(app.getString(R.string.library_history), "Harbour Lights")
    }
}
