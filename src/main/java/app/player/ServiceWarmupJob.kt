package app.player

import android.content.Context

class ServiceWarmupJob(private val context: Context, private val connector: G2.z_2) {
    /**
     * Delegates entirely to SessionManager.refreshSession with this context and connector.
     */
    suspend fun run() { SessionManager.refreshSession(context, connector) }
}
