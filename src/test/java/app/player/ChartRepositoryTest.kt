/*
 * Checks how ChartRepository and the config objects build host urls from the endpoints preferences
 * and the relay mode. The test sets shared singleton state directly and puts the relay mode back
 * to auto at the end.
 */
package app.player

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartRepositoryTest {
    @Test
    fun hostsComeFromTheEndpointsPrefsAndTheRelayMode() {
        val sp = RuntimeEnvironment.getApplication().getSharedPreferences("endpoints", Context.MODE_PRIVATE)
        ChartRepository.sp = sp
        ChartRepository.relays = listOf("r3", "r1")
        ChartRepository.relayMode.value = "auto"
        assertEquals(listOf("https://r3.relay.example", "https://r1.relay.example"), ChartRepository.hosts())
        sp.edit().putString("relay_host", "127.0.0.1:8080/%s").putString("api_hosts", "https://a.example, https://b.example").apply()
        ChartRepository.apiIndex = 1
        ChartRepository.streamIndex = 1
        assertEquals("https://b.example", ApiConfig.baseUrl())
        assertEquals("https://127.0.0.1:8080/r1", StreamConfig.streamBase())
        assertEquals("r1", StreamConfig.nodeName())
        // A chosen relay replaces the checked list.
        ChartRepository.relayMode.value = "r7"
        assertEquals(listOf("https://127.0.0.1:8080/r7"), StreamHosts.hosts())
        assertEquals("https://127.0.0.1:8080/r7", ChartRepository.defaultHost())
        // putInt writes through to the same preferences object the test reads back.
        ApiHosts.putInt("api2", 0)
        assertEquals(0, sp.getInt("api2", -1))
        // Restored so that later tests sharing the singleton see auto mode.
        ChartRepository.relayMode.value = "auto"
    }
}
