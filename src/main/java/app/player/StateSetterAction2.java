/*
 * No-argument action bound to one MutableState; its index picks what each call does. Most indices
 * write a fixed value into the state: true, false, null or the ProfileStateIdle instance. Index 17
 * flips the state and index 2 only reads it. Index 15 runs a sign-out sequence: it clears the
 * token, expires cookies on four sites, drops a saved profile and finally writes false.
 */
package app.player;

import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StateSetterAction2 implements e4.a_2 {
    public final int index;
    public final androidx.compose.runtime.MutableState state;

    public StateSetterAction2(androidx.compose.runtime.MutableState mutableState, int index) {
        this.index = index;
        this.state = mutableState;
    }

    @Override
    public final Object b() {
        ProfileStateIdle idle = ProfileStateIdle.INSTANCE;
        kotlin.Unit unit = R3.z_2.a;
        switch (this.index) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // Reads the state but never writes it: SharedUiStates.reset runs only while the
                // state holds false, and a null value makes the unboxing throw.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    SharedUiStates.reset();
                }
                return unit;
            case 3:
                this.state.setValue(null);
                return unit;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                // The token is cleared before the cookie work starts, so it ends up empty even if
                // that work fails.
                NetworkUtils.setToken("");
                try {
                    CookieManager cookieManager = CookieManager.getInstance();
                    for (String url : (List<String>) S3.n_2.e0(new String[]{"https://oauth.yandex.ru", "https://passport.yandex.ru", "https://yandex.ru", "https://music.yandex.ru"})) {
                        String cookie = cookieManager.getCookie(url);
                        if (cookie != null) {
                            // Each site's cookie string is split on ';', and each piece is reduced
                            // to a name by n4.m_2.I0 at '=' and then n4.m_2.M0.
                            Iterable parts = n4.m_2.C0(cookie, new char[]{';'}, 6);
                            Collection names = new ArrayList(S3.o_2.k0(parts, 10));
                            Iterator it = parts.iterator();
                            while (it.hasNext()) {
                                names.add(n4.m_2.M0(n4.m_2.I0((String) it.next(), '=')).toString());
                            }
                            Collection nonEmptyNames = new ArrayList();
                            Iterator it2 = ((ArrayList) names).iterator();
                            while (it2.hasNext()) {
                                Object next = it2.next();
                                // Empty names are skipped, so no cookie string beginning with '='
                                // is ever written.
                                if (((String) next).length() > 0) {
                                    nonEmptyNames.add(next);
                                }
                            }
                            Iterator it3 = ((ArrayList) nonEmptyNames).iterator();
                            while (it3.hasNext()) {
                                String name = (String) it3.next();
                                // Expire the cookie both for the host and for the whole domain
                                cookieManager.setCookie(url, name + "=; Max-Age=0; Path=/");
                                cookieManager.setCookie(url, name + "=; Max-Age=0; Path=/; Domain=.yandex.ru");
                            }
                        }
                    }
                    // flush pushes the expired cookies, set with Max-Age=0, to persistent storage
                    // before the profile is cleared.
                    cookieManager.flush();
                } catch (Throwable throwable) {
                    R3.a_2.b(throwable);
                }
                SharedPreferences prefs = AccountStore.prefs;
                AccountStore.saveProfile("ym", null);
                // Writing false is the last step, after the token, the cookies and the saved
                // profile are cleared.
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                // Flips the value, so true becomes false and false becomes true; a null value
                // makes the unboxing throw.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 21:
                this.state.setValue(idle);
                return unit;
            case 22:
                this.state.setValue(idle);
                return unit;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                this.state.setValue(idle);
                return unit;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 28:
                this.state.setValue(idle);
                return unit;
            default:
                // Covers index 29 and any unlisted index, writing the idle instance just as 21,
                // 22, 25 and 28 do.
                this.state.setValue(idle);
                return unit;
        }
    }
}
