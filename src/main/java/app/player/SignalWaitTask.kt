/*
 * Suspends until NetworkMonitor's conflated event channel delivers a signal, so the monitor's
 * timed wait ends early.
 */
package app.player

class SignalWaitTask {

    suspend fun run() {
        NetworkMonitor.eventChannel.receive()
    }
}
