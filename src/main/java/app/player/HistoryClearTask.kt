package app.player

import com.albevel.android.ApiClient

// Clear the play history (DELETE /history).

class HistoryClearTask {
    suspend operator fun invoke() {
        // Nothing here catches a failure, so any exception from request reaches the caller.
        ApiClient.request("DELETE", "/history", null)
    }
}
