/*
 * Puts a single menu row into a bare activity and finds the semantics node whose text contains the
 * row's label. It checks that the label is that node's only text, then invokes the node's click
 * action and checks the callback ran exactly once. The helpers work as in the other Compose tests:
 * settle advances the main looper in steps, root finds the Compose host view, nodes lists the
 * merged semantics nodes and texts reads one node's strings. At the end the activity's lifecycle
 * is driven through pause, stop and destroy.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A row of the track menu (PlayerDialogs.SettingsItem, drawn by the first commit's ComposableCall).
 * It runs in a sandbox of its own (instrumentedPackages): Compose's main-thread dispatcher is
 * static, and state written by a later test in a shared sandbox would leave it waiting for a
 * message Robolectric drops at the end of that test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "app.player.screens")
public class TrackMenuRowTest {
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<SemanticsNode> nodes(ComponentActivity activity) {
        return SemanticsOwnerKt.getAllSemanticsNodes(root(activity.getWindow().getDecorView()).getSemanticsOwner(), true, false);
    }

    private static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString s : text) {
                texts.add(s.getText());
            }
        }
        return texts;
    }

    @Test
    public void showsItsTextAndRunsItsActionWhenClicked() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        // The label comes from the app's resources by numeric id, so the test compares against
        // whatever text that resource holds.
        String play = activity.getString(2131362464);
        // A one-element array lets the lambda count clicks, because a Java lambda can only capture
        // effectively final locals.
        int[] clicks = {0};
        e4.Function0 onClick = () -> {
            clicks[0]++;
            // The callback returns Unit.INSTANCE because the Kotlin function type expects a Unit
            // result.
            return kotlin.Unit.INSTANCE;
        };
        // The menu's "play" row: its icon, text and action; default mask 4 leaves the colour to the theme.
        ComponentActivityKt.setContent(activity, null, new W.d_2(1, new ComposableCall(2130968624, play, 0L, onClick, 0, 4), true));
        settle();

        // Every node is scanned and the last one whose texts contain the label is kept. If none
        // matches, row stays null.
        SemanticsNode row = null;
        for (SemanticsNode node : nodes(activity)) {
            if (texts(node).contains(play)) {
                row = node;
            }
        }
        // The row must carry the label as its single text, so no other string has been merged into
        // it.
        assertEquals(List.of(play), texts(row));
        // The click goes through the semantics onClick action rather than a touch, so no
        // hit-testing is involved: this exercises the action the row exposes.
        AccessibilityAction<?> click = SemanticsConfigurationKt.getOrNull(row.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
        // settle runs anything the action posted before the count is checked.
        settle();
        assertEquals(1, clicks[0]);
        // The activity is taken through its full lifecycle before the test returns.
        controller.pause().stop().destroy();
    }
}
