/*
 * Writes a track, a playlist and an artist through the app's stores, clears the in-memory copies,
 * then runs a fresh App.onCreate and checks that each comes back equal. start() builds App by
 * reflection because onCreate needs a base context, and attachBaseContext is protected.
 */
package com.albevel.android

import android.content.Context
import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The models written by the app's own stores come back equal when App.onCreate reads them at the next start. */
@RunWith(RobolectricTestRunner::class)
class ModelStoresTest {
    private val base: Context get() = RuntimeEnvironment.getApplication().baseContext

    private fun start() = App().also {
        // attachBaseContext is protected on ContextWrapper, so it is made accessible and called
        // with the test application's base context before onCreate.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, base)
        it.onCreate()
    }

    @Test
    fun downloadsPlaylistsAndArtistsRoundTripThroughTheirFiles() {
        val track = Track("soundcloud:tracks:7", "Seven", 180_000L, "https://img.example/7.jpg", user = TrackUser("ann", "Ann"), timestamp = 5L)
        TrackCache.memoryEntries[track.urn] = track
        TrackCache.persistTracks()
        // The title is padded and the track is given twice. The checks below expect the title
        // trimmed to Mix, the sharing flag of true read back as private, and the track kept once.
        val playlist = LocalPlaylistManager.createLocalPlaylist(" Mix ", true, listOf(track, track), true, "import")
        val deadline = System.currentTimeMillis() + 5000
        // The playlist file is written in the background, so the test polls for up to 5 s for the
        // title before clearing memory. Without that, onCreate could read an older file.
        while (!LocalPlaylistManager.file.readText().contains("Mix") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val artist = Artist("soundcloud:users:3", "Band", "https://img.example/a.jpg")
        ArtistPrefs.toggle(artist)

        // All three in-memory stores are emptied, so whatever is there after start() must come
        // from the files.
        DownloadStore.tracks.clear()
        LocalPlaylistManager.playlistsState.value = emptyList()
        ArtistPrefs.artists.value = emptyList<Artist>()
        start()
        assertEquals(track, DownloadStore.tracks[track.urn])
        assertEquals(listOf(playlist), LocalPlaylistManager.playlistsState.value)
        assertEquals(listOf("Mix", "private", "import"), listOf(playlist.title, playlist.sharing, playlist.source))
        assertEquals(1, playlist.tracks.size)
        assertEquals(listOf(artist), ArtistPrefs.artists.value)
    }
}
