package app.player

/** Stage of a track upload (CloudState). */
enum class UploadState : SyncState { Idle, Sending, Processing }
