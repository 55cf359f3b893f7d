package ui

import android.content.Context

/** The toast outline under another name; app.ui.ToastHelper shows it. */
object ToastHelper {
    fun showToast(context: Context, id: Int, toastContext: Context, duration: Int) =
        app.ui.ToastHelper.show(context, id, toastContext, duration)
}
