package app.player

/** The upload stages under the name the upload screen's actions use; the values are [UploadState]'s. */
interface SyncState {
    companion object {
        @JvmField val Idle: SyncState = UploadState.Idle
        @JvmField val Sending: SyncState = UploadState.Sending
        @JvmField val Processing: SyncState = UploadState.Processing
    }
}
