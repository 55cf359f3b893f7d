package app.player

import com.albevel.android.R

/** The save button of the artist header (kind 1): a filled heart once saved. */
class SavedIcon(@Suppress("UNUSED_PARAMETER") kind: Int, saved: Boolean) : W.d_2(
    2005076767,
    rowContent { DrawableIcon(if (saved) R.drawable.ic_liked else R.drawable.ic_like) },
    false,
)
