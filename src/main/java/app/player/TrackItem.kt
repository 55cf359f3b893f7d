package app.player

/** A YouTube video as the extractor reads it; [duration] in ms. */
data class TrackItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val author: String,
    @JvmField val duration: Long? = null,
    @JvmField val thumbnailUrl: String? = null,
)
