/*
 * Bundles many small one-argument callbacks into one class; the int given to the constructor
 * chooses which one invoke runs. They fall into a few groups: playback status and position
 * updates, string keys and id extractors, JSON configuration, LocalPlaylist copies, search-state
 * changes, restoring a saved Playlist, exception-cause lookup, and graphics-layer or edge-fade
 * drawing tweaks. Each case casts its argument to the type it expects, so an instance must only be
 * invoked with that type. The no-argument constructor selects case 0.
 */
package app.player;

import com.albevel.android.App;
import com.albevel.android.Artist;
import com.albevel.android.LocalPlaylist;
import com.albevel.android.Playlist;
import com.albevel.android.PlaylistOp;
import com.albevel.android.SyncRepository;
import com.albevel.android.Track;
import app.json.JsonConfigBuilder;
import kotlin.collections.CollectionsKt;
import V4.ArrayLists;
import R3.ItemModel;
import kotlin.Unit;
import h0.Color;
import h0.GraphicsLayerScope;
import z0.NodeDrawScope;
import j0.CanvasScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import q4.CoroutineBuilders;
import v4.MainDispatcher;
import e4.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FinishStep implements Function1 {
    /**
     * Fixed at construction: values 0 to 28 select their own case, and every other value falls to
     * the default JSON-configuration branch.
     */
    public final int $id;

    public FinishStep(int i) {
        this.$id = i;
    }

    /** The import's last step (case 0): the status becomes Done. */
    public FinishStep() {
        this(0);
    }

    @Override
    public final Object invoke(Object obj) {
        Playlist restoredPlaylist = null;
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                return PlaybackStatus.copy$default((PlaybackStatus) obj, null, PlaybackState.Done, 0, 0, 0, null, null, 1, false, 763);
            case 1:
                int iIntValue = ((Integer) obj).intValue();
                App.Companion.getClass();
                // Launches the index change on App.scope with the main dispatcher and returns Unit
                // at once, so the caller does not wait for SetCurrentIndex to run; case 2 does the
                // same with SetPosition.
                CoroutineBuilders.launch(App.scope, MainDispatcher.INSTANCE, new SetCurrentIndex(iIntValue, null), 2);
                return unit;
            case 2:
                int iIntValue2 = ((Integer) obj).intValue();
                App.Companion.getClass();
                CoroutineBuilders.launch(App.scope, MainDispatcher.INSTANCE, new SetPosition(iIntValue2, null), 2);
                return unit;
            case 3:
                LocalPlaylist localPlaylist = (LocalPlaylist) obj;
                Intrinsics.checkNotNullParameter(localPlaylist, "it");
                // The prefixes keep ids of different kinds apart: a local playlist with id 7
                // yields "own:7", a liked playlist with the same id yields "liked:7", and an
                // artist yields "artist:7".
                return "own:" + localPlaylist.id;
            case 4:
                Playlist playlist = (Playlist) obj;
                Intrinsics.checkNotNullParameter(playlist, "it");
                return "liked:" + playlist.id;
            case 5:
                Artist artist = (Artist) obj;
                Intrinsics.checkNotNullParameter(artist, "it");
                return "artist:" + artist.id;
            case 6:
                Intrinsics.checkNotNullParameter((Track) obj, "it");
                // Accepts every non-null track; a null argument fails the parameter check instead.
                return Boolean.TRUE;
            case 7:
                Track track = (Track) obj;
                Intrinsics.checkNotNullParameter(track, "it");
                SyncRepository syncRepository = SyncRepository.INSTANCE;
                // Returns whatever SyncRepository.syncTrack gives for the track id, unchanged.
                return SyncRepository.syncTrack(track.id);
            case 8:
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                // Cases 8, 12 and 28 and the default branch all configure the builder the same
                // way: JSON keys that the target classes do not declare are skipped during
                // decoding instead of causing a failure.
                jsonConfigBuilder.ignoreUnknownKeys = true;
                return unit;
            case 9:
                Playlist playlist2 = (Playlist) obj;
                Intrinsics.checkNotNullParameter(playlist2, "it");
                // Cases 9, 10, 11, 14 and 27 map a playlist, track or artist to its bare id,
                // without the prefixes used in cases 3 to 5.
                return playlist2.id;
            case 10:
                Track track2 = (Track) obj;
                Intrinsics.checkNotNullParameter(track2, "it");
                return track2.id;
            case 11:
                Artist artist2 = (Artist) obj;
                Intrinsics.checkNotNullParameter(artist2, "it");
                return artist2.id;
            case 12:
                JsonConfigBuilder jsonConfigBuilder2 = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder2, "$this$Json");
                jsonConfigBuilder2.ignoreUnknownKeys = true;
                return unit;
            case 13:
                LocalPlaylist localPlaylist2 = (LocalPlaylist) obj;
                Intrinsics.checkNotNullParameter(localPlaylist2, "it");
                // Copies the local playlist and passes a one-element list holding a "delete"
                // PlaylistOp into the copy.
                return LocalPlaylist.copy$default(localPlaylist2, null, null, null, null, CollectionsKt.listOf(new PlaylistOp("delete", null, null, 6)), 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 8323039);
            case 14:
                Track track4 = (Track) obj;
                Intrinsics.checkNotNullParameter(track4, "t");
                return track4.id;
            case 15:
                LocalPlaylist localPlaylist3 = (LocalPlaylist) obj;
                Intrinsics.checkNotNullParameter(localPlaylist3, "it");
                // The same copy call, but it passes no new values and uses a different mask from
                // case 13.
                return LocalPlaylist.copy$default(localPlaylist3, null, null, null, null, null, 0L, false, 0, false, false, 0, null, 0L, null, 0L, false, 6287359);
            case 16:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                PagedState pagedState = PagedState.INSTANCE;
                // Writes the typed text straight into the shared PagedState query; case 18 resets
                // the page to 0 when the keyboard action fires.
                PagedState.setQuery(str2);
                return unit;
            case 17:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "saved");
                // A Playlist is restored only when at least two entries were saved. For example,
                // ["p1", "Mix"] gives a Playlist built from those two strings, while ["p1"] or an
                // empty list gives null; entries past the second are ignored.
                if (arrayList.size() >= 2) {
                    Object obj2 = arrayList.get(0);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    Object obj3 = arrayList.get(1);
                    Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                    restoredPlaylist = new Playlist((String) obj2, (String) obj3, null, 0, null, 252);
                }
                return restoredPlaylist;
            case 18:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                PagedState pagedState2 = PagedState.INSTANCE;
                PagedState.setPage(0);
                return unit;
            case 19:
                Integer integer = (Integer) obj;
                integer.intValue();
                // Returns the same Integer; the intValue call only forces an unboxing, which
                // throws on null.
                return integer;
            case 20:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // Returns the throwable's cause, which is null when there is none; case 21 is
                // identical.
                return th.getCause();
            case 21:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                return th2.getCause();
            case 22:
                GraphicsLayerScope graphicsLayerScope = new GraphicsLayerScope((androidx.compose.ui.graphics.GraphicsLayerScope) obj);
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Cases 22 and 25 are identical: they only set the layer's compositing strategy to
                // 1.
                graphicsLayerScope.setCompositingStrategy(1);
                return unit;
            case 23:
                ItemModel[] itemModelArr = new ItemModel[4];
                NodeDrawScope drawScope = new NodeDrawScope((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj);
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // The content is drawn first, so the gradient rectangle lands on top of it.
                drawScope.drawContent();
                // Horizontal fade: transparent at both edges, opaque in between.
                float fPx = drawScope.toPx(16);
                itemModelArr[0] = new ItemModel(Float.valueOf(0.0f), new Color(Color.Transparent));
                CanvasScope canvasScope = drawScope.canvasScope;
                // The stops are fractions of the width, which is read from the upper 32 bits of
                // the packed size. For example, if toPx turns 16 into 40 pixels and the width is
                // 400, the stops are 0, 0.1, 0.9 and 1.
                itemModelArr[1] = new ItemModel(Float.valueOf(fPx / Float.intBitsToFloat((int) (canvasScope.getSize() >> 32))), new Color(Color.Black));
                itemModelArr[2] = new ItemModel(Float.valueOf(1.0f - (fPx / Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)))), new Color(Color.Black));
                itemModelArr[3] = new ItemModel(Float.valueOf(1.0f), new Color(Color.Transparent));
                CanvasScope.drawRect$default(drawScope, ArrayLists.asList(itemModelArr), 0L, 0L, 0.0f, null, 62);
                return unit;
            case 24:
                GraphicsLayerScope graphicsLayerScope2 = new GraphicsLayerScope((androidx.compose.ui.graphics.GraphicsLayerScope) obj);
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                // Enlarges the layer by a quarter on both axes; for example, a 100-pixel-wide
                // layer draws 125 pixels wide.
                graphicsLayerScope2.setScaleX(1.25f);
                graphicsLayerScope2.setScaleY(1.25f);
                return unit;
            case 25:
                GraphicsLayerScope graphicsLayerScope3 = new GraphicsLayerScope((androidx.compose.ui.graphics.GraphicsLayerScope) obj);
                Intrinsics.checkNotNullParameter(graphicsLayerScope3, "$this$graphicsLayer");
                graphicsLayerScope3.setCompositingStrategy(1);
                return unit;
            case 26:
                ItemModel[] itemModelArr2 = new ItemModel[4];
                NodeDrawScope drawScope2 = new NodeDrawScope((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj);
                Intrinsics.checkNotNullParameter(drawScope2, "$this$drawWithContent");
                drawScope2.drawContent();
                // The same fade as case 23, with 24 in place of 16, so the opaque band starts
                // further in from each edge.
                float fPx2 = drawScope2.toPx(24);
                itemModelArr2[0] = new ItemModel(Float.valueOf(0.0f), new Color(Color.Transparent));
                CanvasScope canvasScope2 = drawScope2.canvasScope;
                itemModelArr2[1] = new ItemModel(Float.valueOf(fPx2 / Float.intBitsToFloat((int) (canvasScope2.getSize() >> 32))), new Color(Color.Black));
                itemModelArr2[2] = new ItemModel(Float.valueOf(1.0f - (fPx2 / Float.intBitsToFloat((int) (canvasScope2.getSize() >> 32)))), new Color(Color.Black));
                itemModelArr2[3] = new ItemModel(Float.valueOf(1.0f), new Color(Color.Transparent));
                CanvasScope.drawRect$default(drawScope2, ArrayLists.asList(itemModelArr2), 0L, 0L, 0.0f, null, 62);
                return unit;
            case 27:
                Track track3 = (Track) obj;
                Intrinsics.checkNotNullParameter(track3, "it");
                return track3.id;
            case 28:
                JsonConfigBuilder jsonConfigBuilder3 = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder3, "$this$Json");
                jsonConfigBuilder3.ignoreUnknownKeys = true;
                return unit;
            default:
                JsonConfigBuilder jsonConfigBuilder4 = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder4, "$this$Json");
                jsonConfigBuilder4.ignoreUnknownKeys = true;
                return unit;
        }
    }
}
