/*
 * Exposes ConnectionWarmer.warmUp as the run step of a task object.
 */
package app.player

class WarmupTask {
    suspend fun run() {
        ConnectionWarmer.warmUp()
    }
}
