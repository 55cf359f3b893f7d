/*
 * Holds every value the main screen needs and, when invoked, either skips drawing or draws a
 * full-size container whose content is a MainScreenBody built from those values plus a derived
 * showOnline flag. The constructor only stores its arguments; h is the single entry point and
 * returns Unit in both branches.
 */
package app.player;

import android.content.Context;

import androidx.compose.ui.Modifier;

public final class MainScreenContent implements e4.e_2 {
    public final String title;
    public final androidx.compose.animation.core.Animatable animState;
    public final long startTime;
    public final long endTime;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final e4.a_2 onClick;
    public final String subtitle;
    public final long timeValue;
    public final boolean enabled;
    public final G2.z_2 player;
    public final Context context;
    public final androidx.compose.runtime.MutableState firstState;
    public final String detailText;
    public final boolean selected;
    public final String infoText;
    public final e4.c_2 onChange;
    public final String labelText;
    public final String hintText;
    public final String extraText;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState fourthState;
    public final androidx.compose.runtime.MutableState fifthState;
    public final boolean visible;
    public final int flags;

    public MainScreenContent(String title, androidx.compose.animation.core.Animatable animState, long startTime, long endTime, kotlinx.coroutines.CoroutineScope scope, e4.a_2 onClick,
            String subtitle, long timeValue, boolean enabled, G2.z_2 player, Context context, androidx.compose.runtime.MutableState firstState,
            String detailText, boolean selected, String infoText, e4.c_2 onChange, String labelText, String hintText,
            String extraText, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState fourthState, androidx.compose.runtime.MutableState fifthState,
            boolean visible, int flags) {
        this.title = title;
        this.animState = animState;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scope = scope;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.timeValue = timeValue;
        this.enabled = enabled;
        this.player = player;
        this.context = context;
        this.firstState = firstState;
        this.detailText = detailText;
        this.selected = selected;
        this.infoText = infoText;
        this.onChange = onChange;
        this.labelText = labelText;
        this.hintText = hintText;
        this.extraText = extraText;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.visible = visible;
        this.flags = flags;
    }

    /**
     * Only the low two bits of the change mask and composer.B() decide whether drawing is skipped:
     * a mask of 6 gives 6 & 3 = 2, so B() is consulted, while a mask of 1 gives 1 and the content
     * is always drawn.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            // showOnline is true only when NetworkUtils.online holds true and title is non-null;
            // online must hold a non-null Boolean because the value is unboxed here.
            boolean showOnline = (Boolean) NetworkUtils.online.getValue() && this.title != null;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.c_2.c;
            long background = h0.q_2.f;
            // The content color is the o field of what composer.k returns for L.V_2.a, while the
            // background is the fixed h0.q_2.f.
            long contentColor = ((L.T_2) composer.k(L.V_2.a)).o;
            // MainScreenBody takes the stored values in this class's order, except that showOnline
            // is inserted second, after animState and before title; keep both argument lists
            // aligned when adding a field.
            L.Y1_2.a(fillModifier, null, background, contentColor, 0.0F, 0.0F,
                    W.i_2.d(1943120000,
                    new MainScreenBody(animState, showOnline, title, startTime, endTime, scope, onClick, subtitle,
                            timeValue, enabled, player, context, firstState, detailText, selected, infoText, onChange,
                            labelText, hintText, extraText, secondState, thirdState, fourthState, fifthState, visible,
                            flags),
                    composer), composer, 12583302, 114);
        }
        return R3.z_2.a;
    }
}
