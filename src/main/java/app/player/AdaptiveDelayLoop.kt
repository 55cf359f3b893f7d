package app.player

import kotlinx.coroutines.delay

class AdaptiveDelayLoop(
    private val owner: QueuePlaybackListener,
    private val maxDelay: Float,
) {
  suspend fun run() {
    while (true) {
      val ctrl = owner.player
      val dur = ctrl.getDuration()
      val pos = ctrl.getPosition()
      var factor = 1f
      // -9223372036854775807 marks an unknown duration
      if (dur > 0 && dur != -9223372036854775807L) {
        // Example: maxDelay 6000, dur 12000 gives effMax min(6000, 4000) = 4000, halfMax 2000; pos
        // 1000 gives head 0.5.
        val effMax = kotlin.math.min(maxDelay, dur / 3f).coerceAtLeast(300f)
        // Ramp up from the start of the track.
        val halfMax = (effMax / 2f).coerceIn(400f, 6000f)
        val head = (pos.toFloat() / halfMax).coerceIn(0f, 1f)
        // Ramp down toward the end, only while playing.
        val tail = if (ctrl.isPlaying()) ((dur - pos).toFloat() / effMax).coerceIn(0f, 1f) else 1f
        factor = kotlin.math.min(head, tail)
      }
      ctrl.setFactor(factor)
      // Polls every 60 ms while scrubbing so the factor follows the seek position.
      delay(if (ctrl.isScrubbing) 60 else 500)
    }
  }
}
