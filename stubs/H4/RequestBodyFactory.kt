package H4

import okhttp3.RequestBody.Companion.toRequestBody

/** Stands for okhttp3.RequestBody.Companion under the name H4.RequestBodyFactory (create(String, MediaType?)). */
class RequestBodyFactory {
    companion object {
        @JvmStatic
        fun create(content: String, contentType: y_2?) = StringRequestBody(content.toRequestBody(contentType?.real))
    }
}
