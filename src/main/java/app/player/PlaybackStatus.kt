package app.player

/**
 * Progress of an import of an external list: [found] of [done] items matched so far out of
 * [total], [queue] the last items not found, [error] why it stopped.
 */
data class PlaybackStatus(
    @JvmField val title: String,
    @JvmField val playlistId: String? = null,
    @JvmField val state: PlaybackState? = null,
    @JvmField val found: Int = 0,
    @JvmField val done: Int = 0,
    @JvmField val total: Int = 0,
    @JvmField val queue: List<String> = emptyList(),
    @JvmField val error: String? = null,
    @JvmField val added: Int = 0,
    @JvmField val partial: Boolean = false,
) {
    companion object {
        /** The Java callers' copy: nine values and a mask whose clear bit i + 1 marks value i as given. */
        @JvmStatic
        fun `copy$default`(
            s: PlaybackStatus, playlistId: String?, state: PlaybackState?, found: Int, done: Int, total: Int,
            queue: List<String>?, error: String?, added: Int, partial: Boolean, mask: Int,
        ): PlaybackStatus {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return s.copy(
                playlistId = if (given(1)) playlistId else s.playlistId,
                state = if (given(2)) state else s.state,
                found = if (given(3)) found else s.found,
                done = if (given(4)) done else s.done,
                total = if (given(5)) total else s.total,
                queue = if (given(6)) queue!! else s.queue,
                error = if (given(7)) error else s.error,
                added = if (given(8)) added else s.added,
                partial = if (given(9)) partial else s.partial,
            )
        }

        @JvmStatic
        fun copy(
            s: PlaybackStatus, playlistId: String?, state: PlaybackState?, found: Int, done: Int, total: Int,
            queue: List<String>?, error: String?, added: Int, partial: Boolean, mask: Int,
        ): PlaybackStatus = `copy$default`(s, playlistId, state, found, done, total, queue, error, added, partial, mask)
    }
}
