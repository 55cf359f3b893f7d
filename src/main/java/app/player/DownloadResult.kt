package app.player

/** A list read from another service for import: its name and its tracks as artist and title. */
data class DownloadResult(
    @JvmField val name: String,
    @JvmField val tracks: List<ParsedTrack>,
    /** Only part of the list could be read. */
    @JvmField val partial: Boolean,
) {
    /** The list's name, as PlaylistDownloader calls it. */
    val serverUrl: String get() = name
}
