/*
 * Builds the composable bodies for several artist-screen and menu slots, choosing one body per
 * instance from the variant number given at construction. Variant 0 draws an artist header with an
 * avatar and the follower and track counts. Variant 1 draws two sort filter chips, and 2 draws a
 * button label. Variants 3 to 6 draw single playlist rows, 7 draws a centered spinner and launches
 * a loop effect, and any other variant fills a dropdown with duration items. Every body reads or
 * writes the one MutableState passed in, so the value type held in that state must match the
 * variant.
 */
package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;

import basics.ItemModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import clipping.Clips;
import collections.Lists;
import com.albevel.android.ApiClient;
import com.albevel.android.Artist;
import compose.ToastHelper;
import errors.Errors;
import kotlin.jvm.functions.Function0;
import functions.Function2;
import kotlin.jvm.functions.Function3;
import image.AsyncImages;
import keys.CompositeKeys;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.Boxes;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import layout.Columns;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import layout.Rows;
import layout.Spacers;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import material.ColorScheme;
import material.ColorSchemes;
import material.FilterChips;
import material.MenuItems;
import material.ProgressIndicators;
import material.Texts;
import material.Typographies;
import material.Typography;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import resources.Strings;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import shapes.RoundedShapes;
import ui.Alignments;
import ui.BaseModifier;
import ui.ComposedModifiers;
import androidx.compose.ui.Modifier;
import ui.VerticalAlignment;

import java.util.Iterator;
import java.util.List;

public final class ArtistSectionsContent implements Function3 {
   /**
    * Picks the branch in invoke: 0 to 7 each have their own body, and every other value falls
    * through to the dropdown body.
    */
   public final int variant;
   /**
    * Shared with the caller; branch 0 reads an Artist from it, 1 a String, 2 a Boolean, and the
    * remaining branches hand it to their click callbacks or effect.
    */
   public final MutableState state;

   public ArtistSectionsContent(MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Modifier modifier = BaseModifier.INSTANCE;
      Object empty = ComposerEmpty.EMPTY;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch (this.variant) {
         case 0: {
            LazyItemScope scope = (LazyItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            // Skip when nothing changed since the last composition.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The row lays out its children from the start edge and centers them vertically,
               // which keeps the avatar and the text column on one middle line.
               Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(
                     androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0.0F, 12, 1);
               VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
               RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
               int rowHash = composer.compoundKeyHash;
               CompositionLocalMap rowLocals = composer.getCurrentLocalMap();
               Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
               ComposeUiNode.Companion.getClass();
               NodeFactory constructor = NodeSetters.CONSTRUCTOR;
               // Node emission keeps a fixed order: open a reusable node, create it on first
               // insertion or reuse the existing one, then set measure policy, locals, key hash
               // and modifier.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
               ComposeRuntime.set(composer, setMeasurePolicy, rowPolicy);
               NodeSetter setLocals = NodeSetters.SET_LOCALS;
               ComposeRuntime.set(composer, setLocals, rowLocals);
               NodeSetter setHash = NodeSetters.SET_HASH;
               // The key hash is written only on first insertion or when the remembered hash
               // differs, so recompositions with an unchanged hash skip a node update.
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                  CompositeKeys.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
               }

               NodeSetter setModifier = NodeSetters.SET_MODIFIER;
               ComposeRuntime.set(composer, setModifier, rowMaterialized);
               ApiClient apiClient = ApiClient.INSTANCE;
               // A null artist passes a null avatar URL on, so the header can render before the
               // artist has loaded.
               Artist artist = (Artist) state.getValue();
               AsyncImages.asyncImage(ApiClient.sizedArtworkUrl(artist != null ? artist.avatarUrl : null, "t120x120"),
                     Clips.clip(androidx.compose.foundation.layout.c_2.m(modifier, 72), RoundedShapes.CIRCLE), null,
                     composer, 1572912, 4024);
               // A fixed gap separates the circular avatar from the text column.
               Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.q(modifier, 14));
               if (!(1.0F > 0.0)) {
                  Errors.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               // Weight 1 with fill true gives the column all the row width left after the avatar
               // and the spacer.
               LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
               ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
               int columnHash = composer.compoundKeyHash;
               CompositionLocalMap columnLocals = composer.getCurrentLocalMap();
               Modifier columnMaterialized = ComposedModifiers.materialize(composer, element);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeRuntime.set(composer, setMeasurePolicy, columnPolicy);
               ComposeRuntime.set(composer, setLocals, columnLocals);
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                  CompositeKeys.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
               }

               ComposeRuntime.set(composer, setModifier, columnMaterialized);
               Artist artistForFollowers = (Artist) state.getValue();
               Number followerCount;
               if (artistForFollowers != null) {
                  followerCount = artistForFollowers.followerCount;
               } else {
                  followerCount = null;
               }

               // The replace group wraps the optional follower text, so composition structure
               // stays consistent whether the count is present or null; for example, a null count
               // leaves the group empty.
               composer.startReplaceGroup(972916839);
               if (followerCount != null) {
                  // The count is narrowed to int before formatting and is inserted as the single
                  // argument of the formatted string.
                  Texts.text(Strings.formattedString(2131362012, new Object[]{CountFormatter.format(followerCount.intValue())}, composer), null,
                        ((ColorScheme) composer.consume(ColorSchemes.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(Typographies.LOCAL)).labelStyle, composer, 0, 0, 65530);
               }

               // Closes the follower group; it has to close before the track group opens, or the
               // groups would nest.
               composer.end(false);
               Artist artistForTracks = (Artist) state.getValue();
               Number trackCount;
               if (artistForTracks != null) {
                  trackCount = artistForTracks.trackCount;
               } else {
                  trackCount = null;
               }

               // Same pattern as the follower line: the track text is emitted only when the loaded
               // artist has a non-null track count.
               composer.startReplaceGroup(972929181);
               if (trackCount != null) {
                  Texts.text(Strings.formattedString(2131362468, new Object[]{trackCount.intValue()}, composer), null,
                        ((ColorScheme) composer.consume(ColorSchemes.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((Typography) composer.consume(Typographies.LOCAL)).labelStyle, composer, 0, 0, 65530);
               }

               ToastHelper.endNodes(composer, false, true, true);
            }

            return unit;
         }
         case 1: {
            LazyItemScope scope = (LazyItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            // Skipping needs bit 0x10 set and bit 0x01 clear: changed = 16 gives 16 & 0x11 = 16
            // and may skip, while changed = 17 gives 17 and always recomposes.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The same 8 is used for the row padding and for the gap between chips.
               float spacing = 8;
               Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0F, spacing, 1);
               RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.TOP, composer, 6);
               int rowHash = composer.compoundKeyHash;
               CompositionLocalMap rowLocals = composer.getCurrentLocalMap();
               Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
               ComposeUiNode.Companion.getClass();
               NodeFactory constructor = NodeSetters.CONSTRUCTOR;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeRuntime.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
               ComposeRuntime.set(composer, NodeSetters.SET_LOCALS, rowLocals);
               NodeSetter setHash = NodeSetters.SET_HASH;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                  CompositeKeys.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
               }

               ComposeRuntime.set(composer, NodeSetters.SET_MODIFIER, rowMaterialized);
               // Groups the whole chip loop so the fixed list of chips forms one stable block in
               // the composition.
               composer.startReplaceGroup(-2099588130);
               ItemModel[] sortOptions = new ItemModel[2];
               Integer popularLabel = 2131361905;
               sortOptions[0] = new ItemModel("popular", popularLabel);
               Integer recentLabel = 2131361906;
               sortOptions[1] = new ItemModel("recent", recentLabel);
               // Exactly two options in fixed order, each pairing a state key with a label
               // resource.
               for (ItemModel option : (List<ItemModel>) Lists.listOf(sortOptions)) {
                  String key = (String) option.first;
                  int labelRes = ((Number) option.second).intValue();
                  // A chip is selected when the state string equals its key; with state "recent"
                  // only the second chip is selected, and a value matching neither key selects
                  // none.
                  boolean selected = Intrinsics.areEqual((String) state.getValue(), key);
                  composer.startReplaceGroup(-178874226);
                  // The non-short-circuit | makes both changed() checks run every time, so the
                  // composer records both keys even when the first already reports a change.
                  boolean invalid = composer.changed(state) | composer.changed(key);
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == empty) {
                     // A new callback bound to this chip's key and the shared state replaces the
                     // remembered one when either input changes.
                     remembered = new StringStateSetter(key, state, 1);
                     composer.updateRememberedValue(remembered);
                  }

                  Function0 onClick = (Function0) remembered;
                  composer.end(false);
                  // The label resource is captured into a composable lambda that the chip renders
                  // as its content.
                  FilterChips.filterChip(selected, onClick,
                        ComposableLambdas.composableLambda(-1290896150, new ComposableContent(labelRes, 0), composer), null, false,
                        null, null, null, null, null, composer, 384, 4088);
               }

               composer.end(false);
               // Closes the row node opened by startReusableNode above.
               composer.end(true);
            }

            return unit;
         }
         case 2: {
            RowScope scope = (RowScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$Button");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The state must hold a non-null Boolean, because a null value throws on unboxing;
               // true and false each pick a different string resource.
               Texts.text(Strings.string(((Boolean) state.getValue()).booleanValue() ? 2131362326 : 2131361938, composer), null,
                     0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return unit;
         }
         case 3: {
            LazyItemScope scope = (LazyItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               String title = Strings.string(2131362019, composer);
               composer.startReplaceGroup(-1267001125);
               Object remembered = composer.rememberedValue();
               // No changed() key guards this remember, so the callback is built on the first
               // composition and reused afterward with the state captured at that time.
               if (remembered == empty) {
                  // The second argument (17 here, 18 to 20 in the next rows) is the only thing
                  // that sets the four row callbacks apart.
                  remembered = new ResetStateAction(state, 17);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.end(false);
               // The row gets an icon resource, a title and the remembered click callback, with no
               // subtitle.
               AlbumScreens.PlaylistRow(2130968606, title, null, null, null, false, false, false, onClick, composer, 100663296, 252);
            }

            return unit;
         }
         case 4: {
            LazyItemScope scope = (LazyItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               String title = Strings.string(2131361959, composer);
               String subtitle = Strings.string(2131361961, composer);
               composer.startReplaceGroup(-1266980392);
               Object remembered = composer.rememberedValue();
               if (remembered == empty) {
                  remembered = new ResetStateAction(state, 18);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.end(false);
               // Unlike the other three rows, this one also passes a subtitle string.
               AlbumScreens.PlaylistRow(2130968637, title, subtitle, null, null, false, false, false, onClick, composer, 100663296, 248);
            }

            return unit;
         }
         case 5: {
            LazyItemScope scope = (LazyItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               String title = Strings.string(2131362147, composer);
               composer.startReplaceGroup(-1267060843);
               Object remembered = composer.rememberedValue();
               if (remembered == empty) {
                  remembered = new ResetStateAction(state, 19);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.end(false);
               AlbumScreens.PlaylistRow(2130968604, title, null, null, null, false, false, false, onClick, composer, 100663296, 252);
            }

            return unit;
         }
         case 6: {
            LazyItemScope scope = (LazyItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               String title = Strings.string(2131361973, composer);
               composer.startReplaceGroup(-1267055942);
               Object remembered = composer.rememberedValue();
               if (remembered == empty) {
                  remembered = new ResetStateAction(state, 20);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.end(false);
               AlbumScreens.PlaylistRow(2130968598, title, null, null, null, false, false, false, onClick, composer, 100663296, 252);
            }

            return unit;
         }
         case 7: {
            LazyStaggeredGridItemScope scope = (LazyStaggeredGridItemScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // A box centers its single child, the progress indicator.
               Modifier boxModifier = androidx.compose.foundation.layout.a_2.j(
                     androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 20);
               MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.CENTER, false);
               int boxHash = composer.compoundKeyHash;
               CompositionLocalMap boxLocals = composer.getCurrentLocalMap();
               Modifier boxMaterialized = ComposedModifiers.materialize(composer, boxModifier);
               ComposeUiNode.Companion.getClass();
               NodeFactory constructor = NodeSetters.CONSTRUCTOR;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeRuntime.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
               ComposeRuntime.set(composer, NodeSetters.SET_LOCALS, boxLocals);
               NodeSetter setHash = NodeSetters.SET_HASH;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                  CompositeKeys.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
               }

               ComposeRuntime.set(composer, NodeSetters.SET_MODIFIER, boxMaterialized);
               ProgressIndicators.circularProgress(androidx.compose.foundation.layout.c_2.m(modifier, 24), 0L, 2, 0L, 0, composer, 390, 26);
               // Closes the box node before the effect is set up, so the effect's remember group
               // sits beside the box rather than inside it.
               composer.end(true);
               composer.startReplaceGroup(-1380855528);
               // The effect lambda is rebuilt whenever the state object changes and is reused
               // otherwise.
               boolean invalid = composer.changed(state);
               Object remembered = composer.rememberedValue();
               if (invalid || remembered == empty) {
                  remembered = new TickLoop(state, null);
                  composer.updateRememberedValue(remembered);
               }

               kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) remembered; // TickLoop is a suspend (CoroutineScope) lambda
               composer.end(false);
               // Unit is the key passed with the remembered effect.
               ComposeRuntime.launchEffect(composer, effect, unit);
            }

            return unit;
         }
         default: {
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // One menu item per entry of DurationOptions.VALUES, in iteration order; an empty
               // collection leaves the menu with no items.
               Iterator iterator = DurationOptions.VALUES.iterator();
               while (iterator.hasNext()) {
                  long value = ((Number) iterator.next()).longValue();
                  // Each item's label is a composable lambda that receives the entry's long value.
                  ComposableLambda label = ComposableLambdas.composableLambda(1051735133, new ContentSlot(10, value), composer);
                  composer.startReplaceGroup(-1000826528);
                  // The click callback is remembered per value through changedLong, so a given
                  // duration keeps the same callback across recompositions.
                  boolean invalid = composer.changedLong(value);
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == empty) {
                     remembered = new LongStateSetter(value, state);
                     composer.updateRememberedValue(remembered);
                  }

                  Function0 onClick = (Function0) remembered;
                  composer.end(false);
                  // The label and the remembered callback are the only item arguments set; the
                  // rest use their defaults.
                  MenuItems.dropdownMenuItem(label, onClick, null, null, null, false, null, null, composer, 6, 508);
               }
            }

            return unit;
         }
      }
   }
}
