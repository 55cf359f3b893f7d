/*
 * Drives the custom cover flow from start to end under Robolectric. A composable calls
 * ArtworkLoader.rememberArtwork and keeps the returned pick action. Invoking it starts a
 * GET_CONTENT request, the test answers with a PNG file, a crop dialog appears, and pressing its
 * OK button writes the image into ImageCache under the urn and shows a toast. The private helpers
 * find the Compose root in the dialog's views and walk its semantics tree by text.
 */
package app.player

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.albevel.android.waitOnMainLooper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A custom cover as the first commit picks it: ArtworkLoader's picker, the crop dialog, the framed picture kept for the urn. */
@RunWith(RobolectricTestRunner::class)
class CoverCropTest {
    @Test fun aPickedPictureCroppedWithOkBecomesTheCover() {
        val urn = "soundcloud:playlists:77"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "picked.png")
        // A 40 by 30 bitmap, saved as PNG in the cache dir, is the picture the picker returns.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        var pick: e4.a_2? = null
        // setContent is looked up by reflection; the lambda given to W.d_2 stores what
        // rememberArtwork returns into pick.
        Class.forName("androidx.activity.compose.ComponentActivityKt").methods.first { it.name == "setContent" }
            .invoke(null, activity, null, W.d_2(1, e4.Function2 { c, _ -> pick = ArtworkLoader.rememberArtwork(urn, O.o_2.of(c)); Unit }, true))
        // Idling the main looper runs the first composition, so pick is set before it is
        // dereferenced.
        shadowOf(Looper.getMainLooper()).idle()

        pick!!.invoke()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The result carries a file uri pointing at the PNG written above.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitOnMainLooper { ShadowDialog.getLatestDialog()?.isShowing == true }
        val root = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Clicks the node whose only text, children included, is the platform OK string and which
        // has a click action.
        nodes(root).first { texts(it) == listOf(activity.getString(android.R.string.ok)) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()

        waitOnMainLooper { ShadowToast.getLatestToast() != null }
        // ImageCache.paths holds the saved file path for the urn, and that file must not be empty.
        assertTrue(File(ImageCache.paths[urn] as String).length() > 0)
        assertEquals(activity.getString(2131361936), ShadowToast.getTextOfLatestToast())
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Depth-first search of the view tree for the first RootForTest, which owns the Compose
     * semantics.
     */
    private fun root(v: View): RootForTest? =
        if (v is RootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Collects the texts of a node and then of its descendants in tree order, so a parent's list
     * includes its children's.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
