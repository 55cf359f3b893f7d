package app.player

import android.content.Context
import android.net.Uri
import app.ui.ToastHelper
import com.albevel.android.BackupExportBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs the export to the chosen file off the main thread and toasts pass
 * (2131362457) / fail (2131362455).
 * - `context` → ToastHelper.show context.
 * - `uri` → the chosen export file.
 */
class ExportResultToast(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    constructor(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, context: Context, uri: Uri) : this(context, uri)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val ok: Boolean = withContext(Dispatchers.IO) { BackupExportBlock(context, uri)() }
        // Failure shares 2131362455 with import. Only the success message differs.
        ToastHelper.show(context, if (ok) 2131362457 else 2131362455, context, 0)
    }
}
