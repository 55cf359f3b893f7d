/*
 * Renders the track-count composable in a bare activity and reads its text back through the
 * Compose semantics tree. The test first checks for the resource string formatted with 2, then
 * adds a third item to the snapshot list it passed in and checks for 3. settle advances the paused
 * main looper in steps so recomposition and layout can run. root finds the Compose host view, and
 * texts collects the strings of every text node.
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
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.albevel.android.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackCountTextTest {
    /**
     * Five 20 ms steps move the looper clock 100 ms in total, running each task that falls due as
     * the clock advances, not only the tasks due now.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Searches the view tree depth first for the first Compose root, returning null if the
     * hierarchy has none.
     */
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

    private static List<String> texts(ComponentActivity activity) {
        List<String> texts = new ArrayList<>();
        RootForTest root = root(activity.getWindow().getDecorView());
        // The first argument requests the merged tree, so each text is read from the node that
        // semantics merging places it on.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, false)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                for (AnnotatedString s : text) {
                    texts.add(s.getText());
                }
            }
        }
        return texts;
    }

    @Test
    public void showsTheCountAndRecomposesWhenTheListGrows() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Because this is a snapshot-state list, adding to it later invalidates the composition
        // that read it.
        SnapshotStateList<Object> tracks = new SnapshotStateList<>();
        tracks.add("first");
        tracks.add("second");
        // The app hands its composable bodies to Compose wrapped as ComposableLambdaImpl (W.d_2).
        ComponentActivityKt.setContent(activity, null, new W.d_2(1, new TrackCountText(0, tracks), true));
        settle();
        // Exactly one text node is expected, holding the count string formatted with 2.
        assertEquals(List.of(activity.getString(R.string.tracks_count, 2)), texts(activity));

        // Adding outside composition is enough: settle lets the snapshot change reach the
        // composition, which then shows 3.
        tracks.add("third");
        settle();
        assertEquals(List.of(activity.getString(R.string.tracks_count, 3)), texts(activity));
    }
}
