package app.player

/** The artist header's link chip (kind 0): opens the artist's first link. */
class LinkAction(private val url: String, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        PlaylistFetcher.appContext?.let { PlaylistFetcher.openUrl(it, url) }
        return Unit
    }
}
