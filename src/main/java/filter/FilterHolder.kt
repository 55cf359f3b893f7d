package filter

import androidx.media3.common.util.BitmapLoader

/** A controller's bitmap loader (kind 7), handing on to the given loader. */
class FilterHolder(@Suppress("UNUSED_PARAMETER") kind: Int, loader: BitmapLoader) : BitmapLoader by loader
