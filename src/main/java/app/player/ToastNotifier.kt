/*
 * Runs SyncManager.sync on the IO dispatcher, then shows a short toast back on the calling
 * context. A non-null pair result fills the availability string with its two parts. A null result
 * shows the sync error string with label.
 */
package app.player

import android.content.Context
import android.widget.Toast
import com.albevel.android.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToastNotifier(private val context: Context, private val label: String) {
    suspend fun show() {
        val result = withContext(Dispatchers.IO) { SyncManager.sync(context, true) }
        val msg = result?.let { context.getString(R.string.availability, it.first, it.second) }
            ?: context.getString(R.string.sync_error_fmt, label)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
