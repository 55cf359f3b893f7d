/*
 * Coroutine body that, once run, writes its fixed weight into ReleaseStore.weightState and returns
 * right away without suspending.
 */
package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import suspending.CoroutineBase;

public final class WeightedSuspendLambda extends CoroutineBase implements Function2 {
   public final float weight;

   public WeightedSuspendLambda(float weight, Continuation continuation) {
      super(2, continuation);
      this.weight = weight;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // Each call runs a fresh copy built through create, with the same weight, not this instance.
      WeightedSuspendLambda lambda = (WeightedSuspendLambda) this.create((Continuation) continuation, coroutineScope);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new WeightedSuspendLambda(this.weight, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the incoming result is a failure.
      ResultKt.throwOnFailure(result);
      MutableState state = ReleaseStore.state;
      // This is the only effect of the body: it replaces the stored float, so the last call to run
      // wins.
      ReleaseStore.weightState.setFloatValue(this.weight);
      return Unit.INSTANCE;
   }
}
