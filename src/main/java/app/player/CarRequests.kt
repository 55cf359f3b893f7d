package app.player

import android.content.ComponentName
import android.content.Context
import com.albevel.android.CarScenario
import com.albevel.android.PlaybackService
import com.albevel.android.Track
import session.ControllerToken

// The car start of TrackLoader2.loadTracks: both steps talk to PlaybackService through a controller.

private suspend fun <T> withController(context: Context, block: (session.ConfigHolder) -> T): T {
    val controller = TrackLoader2.connectController(context, ControllerToken(context, ComponentName(context, PlaybackService::class.java)))
    try {
        return block(controller)
    } finally {
        controller.release()
    }
}

/** A car that connects while music already plays changes nothing: the request counts as handled. */
suspend fun handleRequest(context: Context, label: String, @Suppress("UNUSED_PARAMETER") scenario: CarScenario): Boolean =
    withController(context) { controller ->
        controller.R().also { if (it) Log2.log("car", "$label: already playing") }
    }

/** Replaces the queue with the scenario's tracks and plays them from the first. */
suspend fun startPlayback(context: Context, label: String, scenario: CarScenario, tracks: List<Track>) =
    withController(context) { controller ->
        controller.e(tracks.map { TrackMapper.toMediaItem(it) }, 0, 0L)
        controller.c()
        controller.G()
        Log2.log("car", "$label: ${tracks.size} tracks from ${scenario.source}")
    }
