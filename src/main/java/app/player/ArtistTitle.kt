package app.player

/** A YouTube video's title split into artist and title. */
class ArtistTitle(duration: Long?, title: String, artist: String) : ParsedTrack(artist, title, duration)
