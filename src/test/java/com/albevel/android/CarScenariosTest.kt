/*
 * Tests how CarScenarios looks up a scenario for a connecting device and how it clears a deleted
 * equalizer preset. start() rewrites the "car_scenarios" and "car_app_allow" settings and reruns
 * NetworkUtils.init, so each case is read as at a new start. A listed address wins, otherwise the
 * scenario without devices applies, and otherwise there is none.
 */
package com.albevel.android

import android.app.Application
import android.content.Context
import app.player.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Car scenarios as the app stores them in the "car_scenarios" setting and looks them up for a connecting device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarScenariosTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    private fun start(scenarios: String, allowed: Set<String> = emptySet()) {
        // clear() so keys from the previous case do not carry over.
        settings.edit().clear().putString("car_scenarios", scenarios).putStringSet("car_app_allow", allowed).commit()
        NetworkUtils.init(context)
    }

    /**
     * home lists ...01 with key sys:2, any lists no devices, and van lists ...02 with key sys:3.
     */
    private val three = """[{"id":"home","apps":{"AA:00:00:00:00:01":"Golf"},"key":"sys:2"},
        {"id":"any","source":"wave"},
        {"id":"van","apps":{"AA:00:00:00:00:02":"Van"},"key":"sys:3"}]"""

    @Test fun aDeviceGetsTheScenarioListingItsAddressElseTheOneWithoutDevices() {
        start(three)
        assertEquals("van", CarScenarios.forAddress("AA:00:00:00:00:02")?.id)
        // ...09 and a null address are in no list, so both fall to "any".
        assertEquals("any", CarScenarios.forAddress("AA:00:00:00:00:09")?.id)
        assertEquals("any", CarScenarios.forAddress(null)?.id)

        start("""[{"id":"home","apps":{"AA:00:00:00:00:01":"Golf"}}]""")
        // No scenario without devices, so an unlisted address gets null.
        assertNull(CarScenarios.forAddress("AA:00:00:00:00:09"))

        // No stored list that parses: one scenario made of the separate car settings.
        for (stored in listOf("", "not json")) {
            start(stored, setOf("AA:00:00:00:00:05"))
            // The allowed address gets the fallback scenario "default"; an address outside the
            // allow set gets none.
            assertEquals("default", CarScenarios.forAddress("AA:00:00:00:00:05")?.id)
            assertNull(CarScenarios.forAddress("AA:00:00:00:00:06"))
        }
    }

    @Test fun aDeletedEqualizerPresetIsClearedFromTheScenariosThatUseIt() {
        start(three)
        CarScenarios.remove("sys:2")
        NetworkUtils.init(context) // as at the next start
        // home's sys:2 becomes empty, "any" had no key and also reads empty, and van keeps sys:3.
        assertEquals(listOf("" , "", "sys:3"), CarScenarios.getAll().map { (it as CarScenario).key })
        // Clearing the key leaves home's device mapping in place.
        assertEquals("Golf", CarScenarios.forAddress("AA:00:00:00:00:01")?.apps?.get("AA:00:00:00:00:01"))

        // Removing a key that no scenario uses must leave the stored JSON exactly as it was.
        val stored = settings.getString("car_scenarios", null)
        CarScenarios.remove("user:gone")
        assertEquals(stored, settings.getString("car_scenarios", null))
    }
}
