package app.player

/** A track of another service, known by artist and title (duration in ms when known). */
open class ParsedTrack(@JvmField val artist: String, @JvmField val title: String, @JvmField val duration: Long? = null) {
    override fun equals(other: Any?) =
        other is ParsedTrack && other.artist == artist && other.title == title && other.duration == duration

    override fun hashCode() = (artist.hashCode() * 31 + title.hashCode()) * 31 + duration.hashCode()
    override fun toString() = "$artist \u2014 $title"
}
