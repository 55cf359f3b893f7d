/*
 * Runs one BlockListApi sync; any exception reaches the caller.
 */
package app.player

import com.albevel.android.BlockListApi

class SyncTask {
    suspend fun run() {
        BlockListApi.sync()
    }
}
