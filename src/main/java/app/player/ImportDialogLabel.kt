package app.player

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.albevel.android.R

/** The import dialog's button label (kind 0). */
class ImportDialogLabel(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") selected: Boolean) : W.d_2(
    729479985,
    content { Text(stringResource(R.string.import_guide)) },
    false,
)
