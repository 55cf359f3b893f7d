/*
 * Checks under Robolectric that PickerLauncher launches an image content picker through an
 * activity-result launcher. It also checks how the second constructor argument handles a launch
 * that no activity can take: with 0, b() returns R3.z_2.a, and with 3 the
 * ActivityNotFoundException reaches the caller.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its own issue
public class PickerLauncherTest {
    @Test
    public void imagePickerLaunchesAndOnlyOptionZeroSwallowsAFailedLaunch() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        // Registered between create and start, because AndroidX refuses a registration once the
        // activity has reached STARTED.
        ActivityResultLauncher<String> picker = activity.registerForActivityResult(new O3.t_2(false), uri -> {});
        controller.start().resume();
        e.j_2 launcher = new e.j_2(picker);

        new PickerLauncher(launcher, 0).b();
        // Robolectric records the started intent instead of resolving it, so this first launch
        // succeeds with no picker app installed.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        assertEquals("image/*", intent.getType());

        // With no picker installed the launch fails: option 0 swallows it, option 3 lets it through.
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(R3.z_2.a, new PickerLauncher(launcher, 0).b());
        assertThrows(ActivityNotFoundException.class, () -> new PickerLauncher(launcher, 3).b());
    }
}
