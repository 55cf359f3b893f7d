/*
 * Copies metrics to the clipboard for the given context, then shows a toast. The class wraps this
 * as a suspend function that can be launched.
 */
package app.player

import android.content.Context
import app.ui.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun showMessage(message: Context) {

    AppDataHelper.instanceI.copyMetricsToClipboard(message)
    // The toast appears only once the clipboard copy has returned.
    ToastHelper.show(message, 2131362430, message, 1)
}

/** The coroutine ReportIssueAction launches: [showMessage]. */
class ShowMessageCoroutine(private val context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showMessage(context)
}
