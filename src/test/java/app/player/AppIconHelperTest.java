/*
 * Checks under Robolectric, with a plain Application, that AppIconHelper.currentIcon reports the
 * icon whose component the package manager has enabled. set maps an icon name to its component
 * through toIconComponent and sets the component's state with no flags.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its own issue
public class AppIconHelperTest {
    private void set(Context context, String icon, int state) {
        context.getPackageManager().setComponentEnabledSetting(
            new ComponentName(context, AppIconHelper.INSTANCE.toIconComponent(icon)), state, 0);
    }

    @Test
    public void currentIconFollowsTheEnabledAlias() {
        Context context = RuntimeEnvironment.getApplication();
        // With no overrides the answer is blue. Disabling blue makes it violet, and enabling
        // orange then takes precedence over violet.
        assertEquals("blue", AppIconHelper.INSTANCE.currentIcon(context));
        set(context, "blue", PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        assertEquals("violet", AppIconHelper.INSTANCE.currentIcon(context));
        set(context, "orange", PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        assertEquals("orange", AppIconHelper.INSTANCE.currentIcon(context));
    }
}
