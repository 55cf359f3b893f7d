package app.player

import android.net.Uri

/** A file the user picked, by content URI. */
open class ArtworkInfo(@JvmField val uri: Uri?) {
    override fun equals(other: Any?) = other is ArtworkInfo && other.uri == uri
    override fun hashCode() = uri?.hashCode() ?: 0
    override fun toString() = uri.toString()
}
