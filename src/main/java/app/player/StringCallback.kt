package app.player

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Keeps a cropped cover for [urn] (kind 5); true once it is stored. */
class StringCallback(private val urn: String, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.c_2 {
    override fun a(p1: Any?): Any? {
        val bytes = ByteArrayOutputStream()
        (p1 as Bitmap).compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        ImageCache.save(urn, ByteArrayInputStream(bytes.toByteArray()))
        return ImageCache.paths[urn] != null
    }
}
