package app.player

import android.content.Context

/** The track sheet's link item: the same action as [ExternalActionRunnable]'s (step, text, context) form. */
class TextContextAction(close: Function0<Any?>, link: String, context: Context) :
    e4.a_2 by ExternalActionRunnable(e4.Function0 { close.invoke() }, link, context)
