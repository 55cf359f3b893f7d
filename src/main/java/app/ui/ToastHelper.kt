package app.ui

import android.content.Context

/** The toast outline: the string [id] from [context], shown in [toastContext] for [duration]. */
object ToastHelper {
    fun show(context: Context, id: Int, toastContext: Context, duration: Int) = A0.H_2.u(context, id, toastContext, duration)
}
