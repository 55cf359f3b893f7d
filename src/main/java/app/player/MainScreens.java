/*
 * Builds the app's Compose UI: two fixed colour schemes, a theme that layers stored colours over
 * them, root content choosing player or sign-in, an incoming-link dialog, dark-mode resolution and
 * an artwork accent colour. appTheme, linkDialog, signInScreen and mainContent each open with
 * composer.Y(key), skip their body when the computed mask reports nothing new and composer.B()
 * holds, and end by storing an action on the object from composer.t(). Kept values are rebuilt
 * only when their slot holds the O.k_2.a sentinel or a watched input changed. Every W(key) is
 * closed by p(false) on each branch.
 */
package app.player;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class MainScreens {
   public static final L.T_2 darkColors;
   public static final L.T_2 lightColors;

   static {
      // primary is passed to the dark scheme twice, in the first slot and again right after
      // onSurfaceVariant, and lightColors reuses it as well.
      long primary = h0.E_2.d(4294923520L);
      long background = h0.E_2.d(4279374354L);
      // background and surface are built from the same value, so the two roles match in the dark
      // scheme. Every role not set here comes from an N.c_2 constant.
      long surface = h0.E_2.d(4279374354L);
      androidx.compose.runtime.ProvidableCompositionLocal localColors = L.V_2.a;
      long onPrimary = N.c_2.i;
      long primaryContainer = N.c_2.s;
      long onPrimaryContainer = N.c_2.j;
      long inversePrimary = N.c_2.d;
      long secondary = N.c_2.u;
      long onSecondary = N.c_2.k;
      long secondaryContainer = N.c_2.v;
      long onSecondaryContainer = N.c_2.l;
      long tertiary = N.c_2.E;
      long onTertiary = N.c_2.o;
      long tertiaryContainer = N.c_2.F;
      long onTertiaryContainer = N.c_2.p;
      long onBackground = N.c_2.f;
      long onSurface = N.c_2.m;
      long surfaceVariant = N.c_2.D;
      long onSurfaceVariant = N.c_2.n;
      long inverseSurface = N.c_2.e;
      long inverseOnSurface = N.c_2.c;
      long error = N.c_2.a;
      long onError = N.c_2.g;
      long errorContainer = N.c_2.b;
      long onErrorContainer = N.c_2.h;
      long outline = N.c_2.q;
      long outlineVariant = N.c_2.r;
      long scrim = N.c_2.t;
      long surfaceBright = N.c_2.w;
      long surfaceContainerHigh = N.c_2.x;
      long surfaceContainerHighest = N.c_2.y;
      long surfaceContainerLow = N.c_2.z;
      long surfaceContainerLowest = N.c_2.A;
      long surfaceDim = N.c_2.B;
      long surfaceContainer = N.c_2.C;
      darkColors = new L.T_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
            secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background,
            onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error,
            onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer,
            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
      // The light scheme shares the dark scheme's primary and is built by L.V_2.e from it, two
      // equal colour values and an integer argument.
      lightColors = L.V_2.e(primary, h0.E_2.d(4294638330L), h0.E_2.d(4294638330L), -40962);
   }

   public static final void appTheme(G2.z_2 controller, O.o_2 composer, int changed) {
      composer.Y(726785678);
      // Only the controller is tracked: i(controller) contributes 4 when it returns true and 2
      // otherwise. With changed = 0 that gives 2 or 4, and 4 has low bits 0, so the body is
      // skipped only in the first case and only if composer.B() is true.
      if ((((composer.i(controller) ? 4 : 2) | changed) & 3) == 2 && composer.B()) {
         composer.R();
      } else {
         long accent;
         // The accent colour stored in AppStorage is applied over whichever base scheme
         // isDarkTheme picks, and it is supplied twice in the copy.
         L.T_2 colors = L.T_2.a(isDarkTheme(composer) ? darkColors : lightColors, accent = h0.E_2.c(AppStorage.getAccentColor()),
               accent, 0L, 0L, 0L, -34);
         // A stored background of 0 counts as unset and leaves the scheme's background alone. Any
         // other value is supplied twice, plus a variant made from it with factor 0.7.
         if (AppStorage.getBackgroundColor() != 0) {
            long backgroundColor = h0.E_2.c(AppStorage.getBackgroundColor());
            colors = L.T_2.a(colors, 0L, 0L, backgroundColor, backgroundColor, h0.q_2.c(0.7F, backgroundColor), -172033);
         }
         L.o0_2.a(colors, null, null, W.i_2.d(-1921344198, new ItemPlaceholder(controller, 1), composer), composer, 3072);
      }
      O.p0_2 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new PlaylistTrackAction(controller, changed, 0);
      }
   }

   public static final void linkDialog(String link, boolean pending, boolean signedIn, G2.z_2 controller, O.o_2 composer,
         int changed) {
      composer.Y(45772438);
      int dirty;
      // Each parameter owns three bits of the mask: link bits 1–3, pending 4–6, signedIn 7–9 and
      // controller 10–12. Bits the caller left at zero are filled from the composer's checks,
      // which give the higher value (4, 32, 256 or 2048) when the check returns true and the lower
      // one otherwise.
      if ((changed & 6) == 0) {
         dirty = (composer.g(link) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.h(pending) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.h(signedIn) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.i(controller) ? 2048 : 1024;
      }
      // 0x493 keeps bit 0 and the lower bit of each group. The result equals 1170 (2+16+128+1024)
      // only when all four groups hold their lower value and bit 0 is clear, so a single true
      // check forces the body to run.
      if ((dirty & 0x493) == 1170 && composer.B()) {
         composer.R();
      } else {
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
         composer.W(934402474);
         Object busySlot = composer.L();
         Object empty = O.k_2.a;
         if (busySlot == empty) {
            // busy starts false and is made only once, so it survives later link changes.
            busySlot = O.b_2.r(Boolean.FALSE);
            composer.h0(busySlot);
         }
         androidx.compose.runtime.MutableState busy = (androidx.compose.runtime.MutableState) busySlot;
         composer.p(false);
         composer.W(934404281);
         // When the link group holds 4 the name state is recreated as null, so a name loaded for
         // the previous link is not carried over to the new one.
         int linkChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object nameSlot = composer.L();
         if (linkChanged != 0 || nameSlot == empty) {
            nameSlot = O.b_2.r(null);
            composer.h0(nameSlot);
         }
         androidx.compose.runtime.MutableState sourceName = (androidx.compose.runtime.MutableState) nameSlot;
         composer.p(false);
         Boolean pendingKey = pending;
         composer.W(934406900);
         // The loader is rebuilt when the name state object changes or pending's group holds 32.
         // It is given pending and the name state.
         boolean invalid = composer.g(sourceName) | (dirty & 0x70) == 32;
         Object effectSlot = composer.L();
         if (invalid || effectSlot == empty) {
            effectSlot = new LinkNameLoader(pending, sourceName, null);
            composer.h0(effectSlot);
         }
         e4.e_2 loadName = (e4.e_2) effectSlot;
         composer.p(false);
         O.b_2.g(link, pendingKey, loadName, composer);
         // The name falls back in order to the loaded name, then AppStorage.sourceName, then the
         // literal SoundCloud, so the dialog text always gets a non-null name.
         String name = (String) sourceName.getValue();
         if (name == null) {
            name = (String) AppStorage.sourceName.getValue();
            if (name == null) {
               name = "SoundCloud";
            }
         }
         composer.W(934411722);
         Object dismissSlot = composer.L();
         if (dismissSlot == empty) {
            dismissSlot = new StateSetterAction2(busy, 2);
            composer.h0(dismissSlot);
         }
         e4.a_2 onDismiss = (e4.a_2) dismissSlot;
         composer.p(false);
         L.k1_2.a(onDismiss, W.i_2.d(1188499278, new LinkConfirmButton(controller, busy, context, link, pending), composer), null,
               W.i_2.d(95864076, new LinkDismissButton(busy, 0), composer), W.i_2.d(-996771126, new LinkDialogTitle(0, pending), composer),
               W.i_2.d(604394921, new LinkDialogText(name, pending, signedIn), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
               1772598, 16276);
      }
      O.p0_2 restartScope = composer.t();
      if (restartScope != null) {
         // The stored action gets the caller's original changed bits, not the computed mask.
         restartScope.d = new ContentComposable(link, pending, signedIn, controller, changed);
      }
   }

   public static final void signInScreen(int changed, O.o_2 composer) {
      composer.Y(-618064550);
      if (changed == 0 && composer.B()) {
         composer.R();
      } else {
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
         Object scopeSlot = composer.L();
         Object empty = O.k_2.a;
         if (scopeSlot == empty) {
            // The coroutine scope is made once and kept, and is later handed to the code-login
            // action.
            scopeSlot = O.b_2.k(composer);
            composer.h0(scopeSlot);
         }
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
         e4.a_2 startSignIn = SignInUi.rememberSignInLauncher(composer);
         composer.W(1504256977);
         Object helpSlot = composer.L();
         if (helpSlot == empty) {
            helpSlot = O.b_2.r(Boolean.FALSE);
            composer.h0(helpSlot);
         }
         androidx.compose.runtime.MutableState showHelp = (androidx.compose.runtime.MutableState) helpSlot;
         composer.p(false);
         composer.W(1504258317);
         // The help dialog appears only while showHelp is true. Its dismiss action and the show
         // action further down are each built once around the same state.
         if ((Boolean) showHelp.getValue()) {
            composer.W(1504260325);
            Object hideSlot = composer.L();
            if (hideSlot == empty) {
               hideSlot = new StateSetterAction2(showHelp, 0);
               composer.h0(hideSlot);
            }
            e4.a_2 onDismissHelp = (e4.a_2) hideSlot;
            composer.p(false);
            SignInUi.helpDialog(false, onDismissHelp, composer, 54);
         }
         composer.p(false);
         androidx.compose.ui.Modifier modifier = a0.o_2.a;
         androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.j(Q4.l_2.U(androidx.compose.foundation.layout.c_2.c,
               Q4.l_2.S(composer), true), 32);
         w.s_2 measurePolicy = w.r_2.a(w.j_2.e, a0.c_2.v, composer, 54);
         int compositeKeyHash = composer.P_3;
         androidx.compose.runtime.CompositionLocalMap localMap = composer.m();
         androidx.compose.ui.Modifier materialized = a0.a_2.c(composer, columnModifier);
         z0.z_2 factory = z0.i_2.b;
         composer.a0();
         // When composer.O_3 is set, the column node is created through the factory; otherwise k0
         // is called. The key hash is written again only in the first case or when the stored
         // value differs from compositeKeyHash.
         if (composer.O_3) {
            composer.l(factory);
         } else {
            composer.k0();
         }
         O.b_2.v(composer, z0.i_2.e, measurePolicy);
         O.b_2.v(composer, z0.i_2.d, localMap);
         z0.h setHash = z0.i_2.f;
         if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), compositeKeyHash)) {
            e1.a_2.k(compositeKeyHash, composer, compositeKeyHash, setHash);
         }
         O.b_2.v(composer, z0.i_2.c, materialized);
         androidx.compose.runtime.ProvidableCompositionLocal localTypography = L.I2_2.a;
         androidx.compose.ui.text.TextStyle titleStyle = ((L.H2_2) composer.k(localTypography)).d;
         L.C2_2.b("SoundCloud", null, 0L, 0L, O0.k_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614,
               0, 65502);
         // spacing (8) also sets the gaps above the progress indicator and above the error text.
         float spacing = 8;
         String subtitle = A0.H_2.j(modifier, spacing, composer, 2131362298, composer);
         androidx.compose.runtime.ProvidableCompositionLocal localColors = L.V_2.a;
         L.C2_2.b(subtitle, null, ((L.T_2) composer.k(localColors)).s, 0L, null, null, 0L, new V0.k_2(3), 0L, 0, false, 0, 0,
               null, null, composer, 0, 0, 130554);
         w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 24));
         composer.W(829236122);
         // The sign-in action wraps the launcher and is rebuilt whenever the composer reports that
         // the launcher changed.
         boolean launcherChanged = composer.g(startSignIn);
         Object signInSlot = composer.L();
         if (launcherChanged || signInSlot == empty) {
            signInSlot = new WrappedAction(startSignIn, 0);
            composer.h0(signInSlot);
         }
         e4.a_2 onSignIn = (e4.a_2) signInSlot;
         composer.p(false);
         L.k1_2.b(onSignIn, null, false, null, null, null, null, null, SignInButtonLabels.b, composer, 805306368, 510);
         composer.W(829239107);
         Object showHelpSlot = composer.L();
         if (showHelpSlot == empty) {
            showHelpSlot = new StateSetterAction2(showHelp, 1);
            composer.h0(showHelpSlot);
         }
         e4.a_2 onShowHelp = (e4.a_2) showHelpSlot;
         composer.p(false);
         L.k1_2.f(onShowHelp, null, false, null, null, null, SignInButtonLabels.c, composer, 805306374, 510);
         w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 28));
         L.k1_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 0.6F), 0.0F, 0L, composer, 6, 6);
         w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 16));
         SignInState state = SignInState.INSTANCE;
         androidx.compose.runtime.MutableState loading = SignInState.loading;
         // SignInState.loading both disables the code-login button and, further down, adds a
         // size-20 progress indicator under the hint.
         boolean enabled = !(Boolean) loading.getValue();
         composer.W(829248508);
         // The login action holds both the scope and the context, so it is rebuilt when either of
         // them changes.
         boolean invalid = composer.i(scope) | composer.i(context);
         Object loginSlot = composer.L();
         if (invalid || loginSlot == empty) {
            loginSlot = new CodeLoginButton(scope, context, 0);
            composer.h0(loginSlot);
         }
         e4.a_2 onLogin = (e4.a_2) loginSlot;
         composer.p(false);
         L.k1_2.f(onLogin, null, enabled, null, null, null, SignInButtonLabels.d, composer, 805306368, 506);
         String hint = A1.j_2.V(2131362170, composer);
         androidx.compose.ui.text.TextStyle hintStyle = ((L.H2_2) composer.k(localTypography)).l;
         L.C2_2.b(hint, null, ((L.T_2) composer.k(localColors)).s, 0L, null, null, 0L, new V0.k_2(3), 0L, 0, false, 0, 0, null,
               hintStyle, composer, 0, 0, 65018);
         composer.W(829260022);
         if ((Boolean) loading.getValue()) {
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing));
            L.g1_2.a(androidx.compose.foundation.layout.c_2.m(modifier, 20), 0L, 0.0F, 0L, 0, composer, 6, 30);
         }
         composer.p(false);
         String error = (String) SignInState.error.getValue();
         composer.W(829265358);
         // The error text and its spacer are shown only when SignInState.error is non-null.
         if (error != null) {
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing));
            L.C2_2.b(error, null, ((L.T_2) composer.k(localColors)).s, 0L, null, null, 0L, new V0.k_2(3), 0L, 0, false, 0, 0,
                  null, null, composer, 0, 0, 130554);
         }
         composer.p(false);
         composer.p(true);
      }
      O.p0_2 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new DispatchLambda(changed, 2);
      }
   }

   public static final void mainContent(G2.z_2 controller, O.o_2 composer, int changed) {
      composer.Y(260408979);
      // The mask always carries the controller's check result (4 or 2) in bits 1–3, and linkDialog
      // and PlayerScreen.show receive it from here.
      int dirty = (composer.i(controller) ? 4 : 2) | changed;
      if ((dirty & 3) == 2 && composer.B()) {
         composer.R();
      } else {
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
         SessionState session = SessionState.INSTANCE;
         boolean signedIn = (Boolean) SessionState.signedIn.getValue();
         Boolean refresh = (Boolean) RefreshSignal.toggle.getValue();
         composer.W(-1774119161);
         boolean invalid = composer.i(context) | composer.i(controller);
         Object refreshSlot = composer.L();
         Object empty = O.k_2.a;
         // The refresh effect is rebuilt when the context or the controller changes. It is handed
         // to O.b_2.e together with the current RefreshSignal.toggle value.
         if (invalid || refreshSlot == empty) {
            refreshSlot = new SessionRefreshEffect(context, controller, null);
            composer.h0(refreshSlot);
         }
         e4.e_2 refreshEffect = (e4.e_2) refreshSlot;
         composer.p(false);
         O.b_2.e(composer, refreshEffect, refresh);
         String link = (String) IncomingLink.url.getValue();
         boolean pending = (Boolean) IncomingLink.pending.getValue();
         // Links are handled in order. No link composes nothing. A pending link while signed out
         // gets PullLinkToast. A pending link while signed in and not yet handled gets
         // PullLinkMarker. Any other link opens linkDialog. For example, a set link that is
         // pending, signed in and not handled takes the third branch; once handled turns true, the
         // same link shows the dialog.
         if (link == null) {
            composer.W(837056536);
            composer.p(false);
         } else if (pending && !signedIn) {
            composer.W(-1774112070);
            composer.W(-1774111264);
            boolean contextChanged = composer.i(context);
            Object linkSlot = composer.L();
            if (contextChanged || linkSlot == empty) {
               linkSlot = new PullLinkToast(context, null);
               composer.h0(linkSlot);
            }
            e4.e_2 linkEffect = (e4.e_2) linkSlot;
            composer.p(false);
            O.b_2.e(composer, linkEffect, link);
            composer.p(false);
         } else if (pending && !(Boolean) IncomingLink.handled.getValue()) {
            composer.W(-1774101868);
            composer.W(-1774101062);
            Object linkSlot = composer.L();
            if (linkSlot == empty) {
               linkSlot = new PullLinkMarker(2, null);
               composer.h0(linkSlot);
            }
            e4.e_2 linkEffect = (e4.e_2) linkSlot;
            composer.p(false);
            O.b_2.e(composer, linkEffect, link);
            composer.p(false);
         } else {
            composer.W(-1774096924);
            // dirty << 9 & 0x1c00 moves the controller's bits 1–3 to linkDialog's bits 10–12 and
            // leaves the others zero, so linkDialog checks link, pending and signedIn itself. A
            // dirty of 4 becomes 2048, which marks the controller as changed.
            linkDialog(link, pending, signedIn, controller, composer, dirty << 9 & 0x1c00);
            composer.p(false);
         }
         if (signedIn) {
            composer.W(837656665);
            composer.W(-1774092747);
            boolean requestChanged = composer.i(context) | composer.i(controller);
            Object requestSlot = composer.L();
            if (requestChanged || requestSlot == empty) {
               requestSlot = new ShareTrackAction(context, controller);
               composer.h0(requestSlot);
            }
            e4.a_2 onRequest = (e4.a_2) requestSlot;
            composer.p(false);
            // dirty & 0xe passes only the controller's bits, unchanged, to PlayerScreen.show.
            PlayerScreen.show(controller, onRequest, composer, dirty & 0xe);
            composer.p(false);
         } else {
            composer.W(837756733);
            // Passing 0 lets signInScreen skip itself whenever composer.B() holds.
            signInScreen(0, composer);
            composer.p(false);
         }
      }
      O.p0_2 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new PlaylistTrackAction(controller, changed, 1);
      }
   }

   public static final boolean isDarkTheme(O.o_2 $composer) {
      $composer.W(-271191658);
      String theme = (String) AppStorage.themeMode.getValue();
      boolean result;
      // An explicit dark setting wins, then an explicit light setting. Any other value, null
      // included, follows the system: uiMode & 48 (the night mask) equal to 32 (night yes) means
      // dark.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(theme, "dark") && (kotlin.jvm.internal.Intrinsics.areEqual(theme, "light")
            || (((Configuration) $composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) != 32)) {
         result = false;
      } else {
         result = true;
      }

      $composer.p(false);
      return result;
   }

   public static final long accentColorFor(String imageUrl, O.o_2 composer) {
      composer.W(-1108561353);
      Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
      boolean dark = isDarkTheme(composer);
      // The starting colour is field r of the current scheme, and it also feeds the loader below.
      long accent = ((L.T_2) composer.k(L.V_2.a)).r;
      composer.W(271362695);
      Object colorSlot = composer.L();
      Object empty = O.k_2.a;
      // The colour state is made once and is not reset when imageUrl changes, so the previous
      // colour stays until it is replaced.
      if (colorSlot == empty) {
         colorSlot = O.b_2.r(h0.q_2.a(accent));
         composer.h0(colorSlot);
      }
      androidx.compose.runtime.MutableState color = (androidx.compose.runtime.MutableState) colorSlot;
      composer.p(false);
      Boolean darkKey = dark;
      composer.W(271366121);
      // The loader is rebuilt when the URL, the starting colour, the context or the dark flag
      // changes, and it receives the colour state.
      boolean invalid = composer.g(imageUrl) | composer.f(accent) | composer.i(context) | composer.h(dark);
      Object effectSlot = composer.L();
      if (invalid || effectSlot == empty) {
         ArtworkLoadCoroutine load = new ArtworkLoadCoroutine(imageUrl, accent, color, context, dark, null);
         composer.h0(load);
         effectSlot = load;
      }
      e4.e_2 loadColor = (e4.e_2) effectSlot;
      composer.p(false);
      O.b_2.g(imageUrl, darkKey, loadColor, composer);
      // The result is whatever the state holds right now, so it is the scheme colour r until the
      // state is changed.
      long result = h0.q_2.unbox(color.getValue());
      composer.p(false);
      return result;
   }

   /** The root screen: the player when signed in, else sign-in, with any incoming-link dialog. */
   public static final void showRootScreen(G2.z_2 controller, O.o_2 composer, int changed) {
      // The caller's changed bits reach mainContent as they are, so its skip check applies without
      // change.
      mainContent(controller, composer, changed);
   }
}
