/*
 * A coroutine body that turns a waveform image URL into a list of 96 floats, one per bar, each a
 * sample average scaled to the peak sample. It rewrites the URL to its .json form and fetches it
 * through the proxy at ChartRepository.proxyBaseUrl(), then directly if that gave no text. It
 * parses the result with WaveformJson and averages the samples per bar. A failed fetch only moves
 * control to the next step. IOException is thrown only when both fetches give no text or the
 * sample list is empty, and every throwable leaves unchanged through sneakyThrow.
 */
package com.albevel.android;

import H4.C_2;
import H4.J_2;
import H4.L_2;

import app.player.ChartRepository;
import app.player.OfflineCacheKeys;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class WaveformLoader extends X3.SuspendLambda implements e4.Function2 {
    public Object scope;
    public final String url;

    public WaveformLoader(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.url = str;
    }

    @Override // e4.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WaveformLoader) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // X3.SuspendLambda
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        WaveformLoader waveformLoader = new WaveformLoader(this.url, continuation);
        waveformLoader.scope = obj;
        return waveformLoader;
    }

    @Override // X3.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            Object m;
            R3.ResultKt.e(obj);
            kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
            Pattern compile = Pattern.compile("\\.png(\\?.*)?$");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // Only a ".png" at the end, optionally followed by a query, is replaced, and the query
            // is kept. For example, ".../w.png?x=1" becomes ".../w.json?x=1"; a URL without it
            // stays as it is.
            String replaceAll = compile.matcher(this.url).replaceAll(".json$1");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            String jsonUrl = n4.t_2.e0(replaceAll, "http://", "https://");
            // Both fetches use this one client.
            C_2 httpClient = OfflineCacheKeys.Companion.client(ApiClient.baseClient());
            // The proxy is asked first; the direct URL is the fallback.
            try {
                String target = (String) ApiClient.resolveTarget(jsonUrl).j;
                H2.o_2 o_2Var = new H2.o_2();
                // The proxy gets the target twice: URL-encoded in the t query parameter and as the
                // X-Target header.
                o_2Var.x(ChartRepository.proxyBaseUrl() + "/?t=" + URLEncoder.encode(target, "UTF-8"));
                o_2Var.r("X-Target", target);
                J_2 f = httpClient.b(o_2Var.j()).f();
                Object text;
                try {
                    // When f.e() does not hold, the text is null rather than an error, which also
                    // sends control to the direct fetch.
                    L_2 body = f.e() ? f.o : null;
                    text = body != null ? body.m() : null;
                } catch (Throwable th) {
                    P2.a_2.k(f, th);
                    throw th;
                }
                // The response is closed after its body is read; on a read failure it goes to
                // P2.a_2.k together with the error, which is then rethrown.
                f.close();
                m = text;
            } catch (Throwable th) {
                m = R3.ResultKt.b(th);
            }
            // A thrown error and a null text both lead to the direct fetch.
            String str3 = (String) (m instanceof kotlin.Result.Failure ? null : m);
            if (str3 == null) {
                Object m2;
                try {
                    H2.o_2 o_2Var2 = new H2.o_2();
                    o_2Var2.x(jsonUrl);
                    J_2 fetchResponse = httpClient.b(o_2Var2.j()).f();
                    Object text;
                    try {
                        L_2 body = fetchResponse.e() ? fetchResponse.o : null;
                        text = body != null ? body.m() : null;
                    } catch (Throwable th) {
                        P2.a_2.k(fetchResponse, th);
                        throw th;
                    }
                    fetchResponse.close();
                    m2 = text;
                } catch (Throwable th) {
                    m2 = R3.ResultKt.b(th);
                }
                str3 = (String) (!(m2 instanceof kotlin.Result.Failure) ? m2 : null);
                // Failure is reported only here, so one working path is enough.
                if (str3 == null) {
                    throw new IOException("waveform fetch failed");
                }
            }
            // A parse error is not caught here and leaves through sneakyThrow.
            List list2 = ((WaveformJson) ApiClient.json.b(str3, WaveformJson.Companion.serializer())).samples;
            if (list2.isEmpty()) {
                throw new IOException("empty waveform");
            }
            // peak comes from S3.m_2.E0 on the samples and is raised to at least 1, so the
            // division below never divides by zero.
            int peak = ((Number) S3.m_2.E0(list2)).intValue();
            if (peak < 1) {
                peak = 1;
            }
            // Averages the samples into 96 bars scaled to the peak, never below 0.08.
            k4.b_2 range = r0.c_2.D0(0, 96);
            ArrayList arrayList = new ArrayList(S3.o_2.k0(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                int index = ((k4.c_2) it).a();
                // Bar index covers samples from n*index/96 up to n*(index+1)/96, widened to at
                // least one sample and capped at n. For example, n = 200 gives bar 0 samples [0,
                // 2) and bar 95 samples [197, 200). With n = 50, bars 0 and 1 both cover [0, 1),
                // so when there are fewer samples than bars, neighbouring bars repeat a sample.
                int size = (list2.size() * index) / 96;
                int size2 = (list2.size() * (index + 1)) / 96;
                int i = size + 1;
                if (size2 < i) {
                    size2 = i;
                }
                int size3 = list2.size();
                if (size2 > size3) {
                    size2 = size3;
                }
                List<Number> subList = list2.subList(size, size2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subList, "<this>");
                double d = 0.0d;
                int i2 = 0;
                for (Number number : subList) {
                    d += number.intValue();
                    i2++;
                    if (i2 < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                // The mean is divided by peak before r0.c_2.N is applied with 0.08 and 1.0; for
                // example, a mean of 30 over a peak of 120 gives 0.25.
                arrayList.add(new Float(r0.c_2.N((float) (i2 == 0 ? Double.NaN : d / i2) / peak, 0.08f, 1.0f)));
            }
            return arrayList;
        } catch (Throwable undeclared) {
            // Any throwable, including a checked IOException, propagates as it is rather than
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
