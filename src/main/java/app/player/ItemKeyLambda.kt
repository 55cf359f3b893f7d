package app.player

import com.albevel.android.Artist
import com.albevel.android.Playlist

/** Index → key (with a key function and a list); kinds 9 and 11 alone key a playlist or artist by id. */
class ItemKeyLambda @JvmOverloads constructor(
    private val kind: Int,
    private val key: Function1<Any?, Any?>? = null,
    private val items: List<*>? = null,
) : e4.c_2 {
    override fun a(p1: Any?): Any? = when {
        key != null -> keyOf(key, items!!, p1)
        kind == 9 -> (p1 as Playlist).id
        else -> (p1 as Artist).id
    }
}
