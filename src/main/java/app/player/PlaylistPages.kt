package app.player

import com.albevel.android.Track

/** Pages of a playlist arriving one by one; [lastPage] is -1 until the final page is known. */
class PlaylistPages {
    @JvmField val pages = HashMap<Int, List<Track>>()
    @JvmField var lastPage = -1
}
