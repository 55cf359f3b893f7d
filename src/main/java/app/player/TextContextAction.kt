package app.player

import android.content.Context

/** The track sheet's link item: [ExternalActionRunnable]'s (step, context, text) form, which opens the link. */
class TextContextAction private constructor(private val action: ExternalActionRunnable) : e4.a_2 {
    override fun b(): Any? = action.b()

    constructor(close: Function0<Any?>, link: String, context: Context) :
        this(ExternalActionRunnable(e4.Function0 { close.invoke() }, context, link))
}
