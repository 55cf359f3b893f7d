package app.player

import android.net.Uri

/** A file chosen on the upload screen. */
class UploadOption(uri: Uri?) : UploadFile(uri)
