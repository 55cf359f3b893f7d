package app.player

import android.net.Uri

/** A file picked for an upload (the audio or its artwork). */
open class UploadFile(uri: Uri?) : ArtworkInfo(uri)
