package app.player

/** Sheet items that close the sheet, then run the item's own action (kinds 0 and 1). */
class PairedAction(private val close: Function0<Any?>, private val action: Function0<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        close.invoke()
        action.invoke()
        return Unit
    }
}
