package app.player

import com.albevel.android.LocalPlaylist
import com.albevel.android.PlaylistOp
import com.albevel.android.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A loaded remote list merged into the local copy: pending adds, replayed ops, the order op, local-only leftovers. */
class PlaylistListBuilderTest {
    @Test
    fun remoteTracksMergeWithTheLocalCopyAndItsOperations() {
        val one = Track("soundcloud:tracks:1")
        val two = Track("soundcloud:tracks:2")
        val three = Track("soundcloud:tracks:3")
        val local = Track("local:9")
        val ops = listOf(PlaylistOp("remove", three.id), PlaylistOp("order", null, "${one.id},${two.id}"))
        val cur = LocalPlaylist("p1", "Mix", tracks = listOf(one, two, local), pendingOps = ops)
        val pending = f4.u_2().apply { i = emptyList<String>() }

        val merged = PlaylistListBuilder(arrayListOf(two, two, three), true, pending, 2).a(cur) as LocalPlaylist

        // one is missing remotely and named by no op: queued as an add; three is removed; the order op
        // sorts what is left; the local-only track follows.
        assertEquals(listOf(one.id, two.id, local.id), merged.tracks.map { it.id })
        assertEquals(ops + PlaylistOp("add", one.id), merged.pendingOps)
        assertEquals(3, merged.trackCount)
        assertTrue(merged.tracksLoaded && merged.localLocked)
    }
}
