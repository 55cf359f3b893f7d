/*
 * Bundles sixteen unrelated no-argument actions behind one Function0, selected by the
 * constructor's variant. Some clear or reset shared state, such as the debug log, network ids,
 * cloud sync state, token and cookies. Others build a configured HTTP client from ApiClient's
 * client, and a few only return a value. Cases that break return Unit. The client, service, token
 * and null cases return their own value, and any variant above 15 throws.
 */
package app.player;

import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.albevel.android.ApiClient;
import com.albevel.android.CarScenarios;
import com.albevel.android.EqualizerPresets;
import kotlin.jvm.internal.Intrinsics;
import R3.ResultKt;
import kotlin.Unit;
import e4.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class StepAction implements Function0 {
    public final int variant;

    public StepAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        SyncState idle = SyncState.Idle;
        SyncState processing = SyncState.Processing;
        SyncState sending = SyncState.Sending;
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        switch (variant) {
            case 0:
                DebugLog.logEntries.clear();
                break;
            case 1:
                Object order = QueueShuffle.originalOrder;
                break;
            case 2:
                break;
            case 3:
                // Every client variant starts from the builder returned by ApiClient.client().a()
                // and sets k to null. Variant 3 also sets h to true and adds RequestInterceptor(3)
                // to d, while variant 4 applies only the b(15) and 20-second c settings.
                ApiClient apiClient = ApiClient.INSTANCE;
                H4.B_2 builder = ApiClient.client().a();
                builder.k = null;
                builder.h = true;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.b(15L);
                builder.c(20L, timeUnit);
                builder.d.add(new RequestInterceptor(3));
                return new H4.C_2(builder);
            case 4:
                ApiClient apiClient2 = ApiClient.INSTANCE;
                H4.B_2 builder2 = ApiClient.client().a();
                builder2.k = null;
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                builder2.b(15L);
                builder2.c(20L, timeUnit2);
                return new H4.C_2(builder2);
            case 5:
                androidx.compose.runtime.ProvidableCompositionLocal local = ArtworkLoader.artworkLocal;
                return null;
            case 6:
                // The id from currentId is read once, so the later comparison shows whether setIds
                // changed what currentId returns.
                E4.p_2 config = EqualizerPresets.config;
                int id = NetworkUtils.currentId();
                NetworkUtils.setIds(S3.E_2.b0((Set) NetworkUtils.ids.getValue(), id));
                // A new selection is made only when currentId still returns the same id. It uses
                // -1, the built-in preset ids combined by S3.m_2.B0 with a comma, and the current
                // enabled flag.
                if (NetworkUtils.currentId() == id) {
                    boolean enabled = NetworkUtils.isEnabled();
                    NetworkUtils.select(-1, S3.m_2.B0(BuiltInPresets.ids(), ",", null, null, null, 62), enabled);
                }
                // The key is "sys:" plus the id, so id 7 is checked as "sys:7" both here and in
                // CarScenarios.remove below.
                if (Intrinsics.areEqual((String) NetworkUtils.activeKey.getValue(), "sys:" + id)) {
                    NetworkUtils.resetActive();
                }
                E4.p_2 scenarioConfig = CarScenarios.config;
                CarScenarios.remove("sys:" + id);
                break;
            case 7:
                E4.p_2 config2 = EqualizerPresets.config;
                SharedPreferences prefs = NetworkUtils.prefs;
                NetworkUtils.setIds(S3.x_2.i);
                break;
            // Variant 8 uses minute-based limits: I4.b_2.b(5, MINUTES) is stored in z, c gets 5
            // minutes and a gets 60 minutes, while b stays at 15.
            case 8:
                ApiClient apiClient3 = ApiClient.INSTANCE;
                H4.B_2 builder3 = ApiClient.client().a();
                builder3.k = null;
                TimeUnit timeUnit3 = TimeUnit.SECONDS;
                builder3.b(15L);
                TimeUnit timeUnit4 = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit4, "unit");
                builder3.z = I4.b_2.b(5L, timeUnit4);
                builder3.c(5L, timeUnit4);
                builder3.a(60L, timeUnit4);
                return new H4.C_2(builder3);
            case 9:
                // Variants 9 and 11 run the same reset. While the state is Sending or Processing,
                // nothing changes. Otherwise the state becomes Idle and progress, result and error
                // are set to null.
                CloudState cloudState = CloudState.INSTANCE;
                if (CloudState.state() != sending && CloudState.state() != processing) {
                    CloudState.setState(idle);
                    CloudState.progress.setValue(null);
                    CloudState.result.setValue(null);
                    CloudState.error.setValue(null);
                    break;
                }
                break;
            case 10:
                // The token and the stored sc entry are cleared before any cookie work, so a
                // cookie failure still leaves both cleared.
                NetworkUtils.setToken("");
                SharedPreferences accountPrefs = AccountStore.prefs;
                AccountStore.put("sc", null);
                List urls = CookieUrls.urls;
                try {
                    // Expire every cookie stored for the known URLs
                    CookieManager cookieManager = CookieManager.getInstance();
                    Iterator urlIterator = CookieUrls.urls.iterator();
                    while (urlIterator.hasNext()) {
                        String url = (String) urlIterator.next();
                        String cookie = cookieManager.getCookie(url);
                        if (cookie != null) {
                            // Each piece taken from the cookie string with ';' as delimiter goes
                            // through I0 with '=' and then M0 to give a name. Names of length zero
                            // are dropped.
                            Iterable parts = n4.m_2.C0(cookie, new char[]{';'}, 6);
                            ArrayList names = new ArrayList(S3.o_2.k0(parts, 10));
                            Iterator partIterator = parts.iterator();
                            while (partIterator.hasNext()) {
                                names.add(n4.m_2.M0(n4.m_2.I0((String) partIterator.next(), '=')).toString());
                            }
                            ArrayList nonEmptyNames = new ArrayList();
                            Iterator nameIterator = names.iterator();
                            while (nameIterator.hasNext()) {
                                Object next = nameIterator.next();
                                if (((String) next).length() > 0) {
                                    nonEmptyNames.add(next);
                                }
                            }
                            Iterator expireIterator = nonEmptyNames.iterator();
                            while (expireIterator.hasNext()) {
                                String name = (String) expireIterator.next();
                                // Two expiring cookies are written per name, both with Max-Age=0
                                // and Path=/; the second also carries a Domain attribute.
                                cookieManager.setCookie(url, name + "=; Max-Age=0; Path=/");
                                cookieManager.setCookie(url, name + "=; Max-Age=0; Path=/; Domain=.soundcloud.com");
                            }
                        }
                    }
                    cookieManager.flush();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            case 11:
                CloudState cloudState2 = CloudState.INSTANCE;
                if (CloudState.state() != sending && CloudState.state() != processing) {
                    CloudState.setState(idle);
                    CloudState.progress.setValue(null);
                    CloudState.result.setValue(null);
                    CloudState.error.setValue(null);
                    break;
                }
                break;
            case 12:
                kotlinx.coroutines.Job job = CloudState.job;
                // With no job stored, variant 12 does nothing.
                if (job != null) {
                    job.cancel(null);
                }
                break;
            case 13:
                Object companion = UploadService.Companion;
                ApiClient apiClient4 = ApiClient.INSTANCE;
                H4.B_2 builder4 = ApiClient.client().a();
                builder4.k = null;
                TimeUnit timeUnit5 = TimeUnit.SECONDS;
                builder4.b(15L);
                builder4.c(40L, timeUnit5);
                // The upload service gets its own client with a 40-second c setting,
                // StepAction(14) for reading the current token, and StepCallback(24).
                H4.C_2 httpClient = new H4.C_2(builder4);
                StepAction action = new StepAction(14);
                StepCallback callback = new StepCallback(24);
                return new UploadService(httpClient, action, callback);
            case 14:
                return NetworkUtils.currentToken();
            case 15:
                return null;
            // Any variant outside 0 to 15 throws IllegalStateException.
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
        return unit;
    }
}
