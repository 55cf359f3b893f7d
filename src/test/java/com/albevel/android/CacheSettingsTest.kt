/*
 * Drives LibrarySettings: picking "7 days" has to update both NetworkUtils.cacheDays and the
 * stored "cache_days" value, and "Clear cache" has to delete a stream copy placed in
 * OfflineCache's directory.
 */
package com.albevel.android

import app.player.LibrarySettings
import app.player.NetworkUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cache settings: the period picked from its menu (CacheDaysAction) is kept; clearing drops the offline stream copies (ClearCacheJob). */
@RunWith(RobolectricTestRunner::class)
class CacheSettingsTest {
    private val ui = ComposeDriver()

    @After fun stop() = ui.relay.stop()

    @Test fun aCachePeriodIsSetAndTheCacheCleared() {
        ui.show { LibrarySettings() }
        ui.click("Set cache period")
        ui.click("7 days")
        ui.until { ui.texts().contains("Cache period set") }
        assertEquals(7, NetworkUtils.cacheDays.value)
        // The default 0 makes this fail if the key was never written.
        assertEquals(7, NetworkUtils.sp.getInt("cache_days", 0))

        // mkdirs because fresh test storage may lack the directory. The deletion is awaited with
        // until, not checked at once.
        val copy = File(core.OfflineCache.dir!!.apply { mkdirs() }, "soundcloud_tracks_1001.hq").apply { writeText("stream") }
        ui.click("Clear cache")
        ui.until { !copy.exists() }
    }
}
