package legacy

import androidx.media3.common.util.BitmapLoader

/** The session's bitmap loader (kind 7): artwork comes through the app's MetadataProvider. */
class TaskHolder(@Suppress("UNUSED_PARAMETER") kind: Int, provider: app.MetadataProvider) : BitmapLoader by provider
