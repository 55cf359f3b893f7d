package H4;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Stands for okhttp3.Interceptor (a = intercept); it is one, so the real client runs it. */
public interface x_2 extends Interceptor {
    J_2 a(M4.f_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) {
        return a(new M4.f_2(chain)).real;
    }
}
