/*
 * Coroutine step that probes the server's health endpoint once and yields a Boolean. h starts a
 * fresh instance made by i, which carries the scope over, and then runs l. l sends a request with
 * a probe header through a client built from ApiClient's current config.
 */
package app.player;

public final class HealthProbeCoroutine extends X3.i_2 implements e4.e_2 {
   public Object scope;

   @Override
   public final Object h(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      return ((HealthProbeCoroutine) this.i((kotlin.coroutines.Continuation) completion, coroutineScope)).l(R3.z_2.a);
   }

   @Override
   public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation completion, Object scope) {
      HealthProbeCoroutine probe = new HealthProbeCoroutine(2, completion);
      probe.scope = scope;
      return probe;
   }

   // Returns whether the server's health endpoint answered successfully; any failure counts as false.
   @Override
   public final Object l(Object result) {
      R3.a_2.e(result);
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
      Object outcome;
      try {
         H2.o_2 builder = new H2.o_2();
         com.albevel.android.ApiClient client = com.albevel.android.ApiClient.INSTANCE;
         ServerConfig config = ServerConfig.INSTANCE;
         // The path is appended straight to the base URL, so a base ending in a slash yields a
         // double slash.
         builder.x(ServerConfig.getBaseUrl() + "/health");
         builder.r("x-scd-probe", "1");
         builder.l(H4.h.n);
         H4.E_2 request = builder.j();
         H4.J_2 response = HttpClientFactory.Companion.clientFor(com.albevel.android.ApiClient.getClientConfig()).b(request).f();
         boolean successful;
         try {
            successful = response.e();
         } catch (Throwable e) {
            // An error while reading the status hands the response and the error to P2.a_2.k and
            // is rethrown, so it reaches the outer catch.
            P2.a_2.k(response, e);
            throw e;
         }
         response.close();
         outcome = successful;
      } catch (Throwable e) {
         outcome = R3.a_2.b(e);
      }

      Boolean failed = Boolean.FALSE;
      // Any thrown error, a network failure included, becomes Boolean.FALSE here instead of
      // propagating to the caller.
      return outcome instanceof kotlin.Result.Failure ? failed : outcome;
   }

   public HealthProbeCoroutine(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }
}
