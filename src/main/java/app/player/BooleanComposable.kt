package app.player

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.albevel.android.R

/** The track menu switch's label (kind 8): on or off. */
class BooleanComposable(@Suppress("UNUSED_PARAMETER") kind: Int, checked: Boolean) : W.d_2(
    868118006,
    content { Text(stringResource(if (checked) R.string.toggle_on else R.string.toggle_off)) },
    false,
)
