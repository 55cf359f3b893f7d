/*
 * Tests that settings survive a new app start. restart re-runs NetworkUtils.init, which reads the
 * stored values back into the global states. Each test changes settings through setters, stored
 * preferences or the states directly, then restarts and checks what was kept. The car mode test
 * shows that a change made only to a state's value is not stored.
 */
package app.player

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with its own issue
class SettingsHubTest {
    /**
     * Read on each access, because Robolectric sets up a fresh application for each test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** What a new App start does with the settings: App.attachBaseContext opens and reads them. */
    private fun restart() = NetworkUtils.init(context)

    /**
     * Each test starts from the settings as a new start reads them.
     */
    @Before fun start() = restart()

    @Test
    fun offlineModeSwitchedByHandStaysAndKeepsTheMonitorOut() {
        assertFalse(NetworkUtils.isOffline())
        PreferenceSetter(15).invoke(true) // auto offline on
        PreferenceSetter(14).invoke(true) // offline by hand
        assertTrue(NetworkUtils.isOffline() && AppStorage.isOffline() && Prefs.isOffline())
        // A switch by hand leaves preferOffline off or forcedOnline on, which keeps the monitor
        // out.
        assertFalse(NetworkUtils.preferOffline.value && !NetworkUtils.forcedOnline.value)
        // Only the in-memory flag is cleared, so the restart shows whether the stored switch by
        // hand survives.
        NetworkUtils.offline.value = false
        restart()
        assertTrue(AppStorage.isOfflineMode())
        PreferenceSetter(14).invoke(false)
        // Now NetworkMonitor may switch: its own switch is not a hand switch.
        assertTrue(NetworkUtils.preferOffline.value && !NetworkUtils.forcedOnline.value)
        // The monitor's own switch is also kept across a start, and it does not set forcedOnline.
        NetworkUtils.setOffline(true)
        restart()
        assertTrue(NetworkUtils.isOffline())
        assertFalse(NetworkUtils.forcedOnline.value)
    }

    @Test
    fun outputRouteKeyIsTheSavedAudioOutput() {
        assertEquals("auto", NetworkUtils.outputRouteKey.value)
        assertSame(Prefs.audioOutput, NetworkUtils.outputRouteKey)
        // apply updates the in-memory preferences at once, so the restart reads the new route.
        Prefs.sp.edit().putString("audio_output", "bluetooth_a2dp:Car kit").apply()
        restart()
        assertEquals("bluetooth_a2dp:Car kit", NetworkUtils.outputRouteKey.value)
    }

    @Test
    fun carModeSettingsPersistAcrossANewStart() {
        NetworkUtils.sp.edit().putBoolean("car_mode_enabled", true).putString("car_scenarios", "[{\"id\":\"a\"}]")
            .putString("car_source", "wave").putStringSet("car_app_allow", setOf("00:11")).apply()
        // Preset 3 and its bands are stored here; the next two lines change only the in-memory
        // states.
        AppStorage.applyEqualizer(3, "1,2,3", true)
        NetworkUtils.carSource.value = "liked"
        NetworkUtils.eqPreset.value = -1
        // After the start the stored values win: the source reads wave, not liked, and the preset
        // reads 3, not -1.
        restart()
        assertTrue(NetworkUtils.isCarModeEnabled() && AppStorage.isCarMode())
        assertEquals("[{\"id\":\"a\"}]", NetworkUtils.carScenarios.value)
        assertEquals("wave", NetworkUtils.carSource.value)
        assertEquals(setOf("00:11"), NetworkUtils.carAppAllow.value)
        assertEquals(3, AppStorage.getEqualizerPreset())
        assertEquals("1,2,3", Prefs.secondarySetting())
    }

    @Test
    fun premiumOnlyFromTheStoredPlan() {
        assertFalse(NetworkUtils.isPremium() || AppStorage.isHqAvailable() || AppSettings.isHqAllowed())
        PreferenceSetter(16).invoke(true) // the HQ toggle is dropped without the plan
        assertFalse(AppSettings.hqStreaming.value)
        AppStorage.saveSubscriptionPlan("premium")
        restart()
        // With the plan stored and read back, premium is on and usePrimaryHost returns true.
        assertTrue(NetworkUtils.isPremium() && ChartRepository.usePrimaryHost())
        assertFalse(Prefs.isStarred())
        // Clearing the plan turns premium off at once, with no restart.
        AppStorage.saveSubscriptionPlan(null)
        assertFalse(NetworkUtils.isPremium())
    }
}
