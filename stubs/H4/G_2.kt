package H4

import okhttp3.RequestBody.Companion.toRequestBody

/** Stands for okhttp3.RequestBody.Companion (b = create(ByteArray, MediaType?) with its default mask). */
object G_2 {
    @JvmStatic
    fun b(companion: Any?, content: ByteArray, contentType: y_2?, mask: Int): H_2 = StringRequestBody(content.toRequestBody(contentType?.real))
}
