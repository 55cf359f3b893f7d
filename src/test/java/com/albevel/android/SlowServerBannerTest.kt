package com.albevel.android

import app.player.NetworkMonitor
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import relay.RelayServer

/** The library's slow-server banner (LibraryContent) shows while the relay stand-in answers slowly and goes when it answers again. */
@RunWith(RobolectricTestRunner::class)
class SlowServerBannerTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() = relay.stop()

    @Test fun theLibraryShowsTheSlowServerBannerWhileTheStandInAnswersSlowly() {
        startSignedIn(relay)
        val banner = RuntimeEnvironment.getApplication().getString(R.string.server_slow)
        // Past the health probe's 10 s read timeout: App's network monitor (HealthProbeCoroutine) fails until 15 s have passed.
        relay.delayMs = 11_000
        waitFor { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); NetworkMonitor.events.g(Unit); banner in screenTexts() }
        relay.delayMs = 0
        waitFor { NetworkMonitor.events.g(Unit); banner !in screenTexts() }
    }
}
