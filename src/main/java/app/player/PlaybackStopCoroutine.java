/*
 * Coroutine step that re-applies the stored shuffle setting to the current player and then stops
 * playback through the service. h runs a fresh copy made by i, which carries over the holder and
 * the service, and returns Unit whatever l yields.
 */
package app.player;

import com.albevel.android.PlaybackService;

public final class PlaybackStopCoroutine extends X3.i_2 implements e4.e_2 {
   public final G2.H0_2 playerHolder;
   public final PlaybackService playbackService;

   public PlaybackStopCoroutine(G2.H0_2 playerHolder, PlaybackService playbackService, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.playerHolder = playerHolder;
      this.playbackService = playbackService;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      PlaybackStopCoroutine coroutine = (PlaybackStopCoroutine) this.i((kotlin.coroutines.Continuation) completion, coroutineScope);
      kotlin.Unit unit = R3.z_2.a;
      coroutine.l(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object scope) {
      return new PlaybackStopCoroutine(this.playerHolder, this.playbackService, completion);
   }

   @Override
   public final Object l(Object result) {
      R3.a_2.e(result);
      Object shuffle = QueueShuffle.originalOrder;
      z1.X_2 player = this.playerHolder.a();
      // Shuffle is set before playback stops, to the inverse of AppStorage.isShuffleDisabled(), so
      // a disabled setting turns shuffle off on the player fetched from the holder.
      QueueShuffle.setShuffle(player, !AppStorage.isShuffleDisabled());
      int serviceState = PlaybackService.serviceState;
      this.playbackService.stopPlayback();
      return R3.z_2.a;
   }
}
