package app.player

import android.content.Context
import androidx.compose.runtime.MutableState

/** The import dialog's button: opens the import guide at [anchor] ([ImportGuideLauncher] kind 0), then stays disabled. */
class ImportDialogConfirm(
    @Suppress("UNUSED_PARAMETER") config: Any?,
    private val opened: MutableState<Boolean>,
    private val context: Context,
    private val anchor: String?,
    @Suppress("UNUSED_PARAMETER") selected: Boolean,
) : e4.Function0 {
    override fun invoke(): Any? {
        ImportGuideLauncher(context, anchor, 0).invoke()
        opened.value = true
        return Unit
    }
}
