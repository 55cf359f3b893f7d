/*
 * Passes the checked value to SyncWorker.setSyncEnabled when syncToggle runs.
 */
package app.player

class SyncToggle(
    private val checked: Boolean,
)  {
    
    suspend fun syncToggle() {
        SyncWorker.setSyncEnabled(checked)
    }
}
