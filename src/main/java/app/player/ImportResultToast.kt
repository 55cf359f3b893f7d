package app.player

import android.content.Context
import android.net.Uri
import app.ui.ToastHelper
import com.albevel.android.BackupImportBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs the import of the picked file off the main thread and toasts pass
 * (2131362454) / fail (2131362455).
 * - `context` → ToastHelper.show context.
 * - `uri` → the picked file.
 */
class ImportResultToast(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    constructor(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, context: Context, uri: Uri) : this(context, uri)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Import runs on IO. The toast after it shows on the caller's dispatcher, and failure uses
        // the same message as export.
        val ok: Boolean = withContext(Dispatchers.IO) { BackupImportBlock(context, uri)() }
        ToastHelper.show(context, if (ok) 2131362454 else 2131362455, context, 0)
    }
}
