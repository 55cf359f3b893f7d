package app.player

/** A playlist or artist row's click (kinds 0 and 1): the row's item goes to the handler. */
class PlaylistClickHandler(private val handler: Function1<Any?, Any?>, private val item: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        handler.invoke(item)
        return Unit
    }
}
