package app.player

import android.content.Context
import app.ui.ToastHelper

internal suspend fun showMessage(message: Context) {

    // Copies metrics to the clipboard first, then shows the toast.
    AppDataHelper.instanceI.copyMetricsToClipboard(message)
    ToastHelper.show(message, 2131362430, message, 1)
}
