package H4

import java.util.regex.Pattern

/** Stands for okhttp3.MediaType under the name H4.MediaType, with its type/subtype pattern; see H4.y_2. */
class MediaType(real: okhttp3.MediaType) : y_2(real) {
    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"

        @JvmField val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")
    }
}
