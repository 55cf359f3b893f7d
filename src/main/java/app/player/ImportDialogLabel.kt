package app.player

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.albevel.android.R

/** The import dialog's guide button label (kind 0): a button's RowScope content. */
class ImportDialogLabel(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") selected: Boolean) : e4.f_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).draw(0) { Text(stringResource(R.string.import_guide)) }
        return Unit
    }
}
