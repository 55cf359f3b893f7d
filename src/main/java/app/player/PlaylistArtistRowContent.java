/*
 * Composes one row of a lazy list for the item at the given index in items, choosing the layout by
 * kind. Kind 1 renders an Artist with remote artwork; kind 0 and every other kind render a
 * Playlist with PlaylistCover. Each branch follows the same path: it reads the change bits and
 * skips when nothing changed. Otherwise it remembers a click action built from clickHandler and
 * the item, then opens a horizontal row node holding the image, a spacer and a weighted column
 * node with a title and a caption-styled subtitle. The items list must hold the type that the
 * chosen kind casts to.
 */
package app.player;

import actions.ItemClickAction;
import androidx.compose.foundation.layout.LayoutWeightElement;
import base.UnitValue;
import checks.Preconditions;
import clipping.Clips;
import com.albevel.android.ApiClient;
import com.albevel.android.Artist;
import com.albevel.android.Playlist;
import com.albevel.android.TrackUser;
import composeutil.ComposeHelpers;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import composition.Slots;
import composition.UiComposer;
import composition.Updaters;
import fonts.TextWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Callback4;
import graphics.ShapeDefaults;
import images.RemoteImage;
import jvmsupport.Equality;
import jvmsupport.LambdaBase;
import layouts.Arrangements;
import layouts.ColumnPolicies;
import layouts.ColumnPolicy;
import layouts.RowPolicies;
import layouts.RowPolicy;
import layouts.Spacers;
import androidx.compose.foundation.lazy.LazyItemScope;
import material.ColorPalette;
import material.Palettes;
import material.Texts;
import material.TypeScale;
import material.TypeScales;
import modifiers.Alignments;
import modifiers.ModifierRoot;
import modifiers.Modifiers;
import androidx.compose.ui.Modifier;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.UiNode;
import nodes.UiNodeSetters;
import resources.Strings;
import shapes.ClipShapes;
import shared.Helpers;

import java.util.ArrayList;

public final class PlaylistArtistRowContent extends LambdaBase implements Callback4 {

    /**
     * Branch selector for invoke; 0 and any value other than 1 both read items as Playlist, and
     * differ only in padding and subtitle.
     */
    public final int kind;
    /**
     * Backing list indexed by the row index that invoke receives; an index outside the list throws
     * from items.get.
     */
    public final ArrayList items;
    /**
     * Receives the clicked item; each row wraps it, and it is part of the change check that
     * decides whether that wrapper is rebuilt.
     */
    public final Function1 clickHandler;

    public PlaylistArtistRowContent(ArrayList items, Function1 clickHandler, int i8) {
        // Arity 4 matches invoke's four arguments: item scope, index, composer and change bits.
        super(4);
        this.kind = i8;
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // The bits in 6 describe the scope argument; when the caller gave no information,
                // composer.changed decides, marking 4 for changed and 2 for unchanged.
                if ((intValue2 & 6) == 0) {
                    dirty = intValue2 | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = intValue2;
                }
                // The bits in 48 do the same for the index, marking 32 for changed and 16 for
                // unchanged; for example, incoming bits 0 with both arguments unchanged give dirty
                // 2 | 16 = 18.
                if ((intValue2 & 48) == 0) {
                    dirty |= composer.changedInt(intValue) ? 32 : 16;
                }
                // The second argument is false only when dirty masked with 147 equals 146, meaning
                // bit 0 is clear and bits 2, 16 and 128 are set. With 18 & 147 = 18 the example
                // above still executes, while incoming bits 146 let the composer skip to
                // skipToGroupEnd.
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Cast to Playlist, so kind 0 needs a list of Playlist objects.
                    Playlist item = (Playlist) items.get(intValue);
                    composer.startReplaceGroup(-1174065604);
                    Modifier modifier = androidx.compose.foundation.layout.c_2.e(ModifierRoot.INSTANCE, 1.0f);
                    // The inner replace group scopes the remembered wrapper's slot, so the
                    // endGroup just after closes exactly this group.
                    composer.startReplaceGroup(-1007701526);
                    Function1 handler = clickHandler;
                    // Uses | rather than || so both changed calls always run, and the slots they
                    // consume stay in the same order on every pass.
                    boolean changed = composer.changed(handler) | composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    Object composerEmpty = Slots.EMPTY;
                    // The wrapper is rebuilt only when the handler or the playlist changed, or
                    // when the slot is still Slots.EMPTY on first composition. Otherwise the
                    // stored instance is reused, so the modifier receives the same action object.
                    if (changed || remembered == composerEmpty) {
                        remembered = new PlaylistClickHandler(handler, item, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.endGroup(false);
                    Modifier modifier2 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(modifier, false, null, action, 7), 0.0f, 6, 1);
                    // The row lays out its children from the start and centers them vertically.
                    RowPolicy rowPolicy = RowPolicies.create(Arrangements.ROW_START, Alignments.CENTER_VERTICAL, composer, 48);
                    // The compound key hash and the local map are captured before the node starts,
                    // so they describe this call site; the modifier is materialized against the
                    // composer.
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = Modifiers.materialize(composer, modifier2);
                    UiNode companion = UiNode.COMPANION;
                    companion.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // On first composition a new node is created from UiNodeSetters.CONSTRUCTOR;
                    // on later passes the existing node is reused and only updated by the setters
                    // below.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Setter order is measure policy, local map, key hash, then modifier; the
                    // column below repeats the same sequence.
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current compoundKeyHash, which avoids a redundant update on
                    // every pass.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
                    // The cover is emitted before the spacer and the column, so it comes first in
                    // the row.
                    AlbumScreens.PlaylistCover(item, 52, 0.0f, composer, 48, 4);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.q(ModifierRoot.INSTANCE, 12));
                    float f = 1.0f;
                    // The weight is fixed at 1.0, so this check does not throw here; a zero or
                    // negative weight would reach throwIllegalArgument.
                    if (f <= 0.0d) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The weighted column takes the row's width left over after the cover and the
                    // spacer.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(f, true);
                    // The column stacks the texts from the top, aligned to the start.
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.COLUMN_TOP, Alignments.START, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap columnLocalMap = composer.currentLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, layoutWeightElement);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, columnLocalMap);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        Helpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, columnModifier);
                    // The title line shows item.b with TextWeight.TITLE.
                    Texts.text(item.b, null, 0L, 0L, TextWeight.TITLE, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120798);
                    // The subtitle joins the string for item.b() with a resource string formatted
                    // with item.d, separated by " · ".
                    String string = Strings.get(item.b(), composer) + " · " + Strings.format(2131362468, new Object[]{item.d}, composer);
                    // Colors and type styles are read from the Palettes and TypeScales composition
                    // locals, so they follow whatever values are provided above this row.
                    long secondaryColor = ((ColorPalette) composer.consume(Palettes.LOCAL)).secondaryText;
                    ProvidableCompositionLocal typeScaleLocal = TypeScales.LOCAL;
                    Texts.text(string, null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypeScale) composer.consume(typeScaleLocal)).caption, composer, 0, 0, 65530);
                    ComposeHelpers.endNodes(composer, true, true, false);
                    break;
                }
                // Reached only when shouldExecute returned false, so the output this group stored
                // earlier is kept unchanged.
                composer.skipToGroupEnd();
                break;
            }

            // Artist row: it handles change bits the same way as case 0, but its image is remote
            // artwork and its subtitle carries an optional count.
            case 1: {
                LazyItemScope scope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    dirty = intValue2 | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= composer.changedInt(intValue) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Cast to Artist, so kind 1 needs a list of Artist objects.
                    Artist item2 = (Artist) items.get(intValue);
                    composer.startReplaceGroup(182079972);
                    Modifier modifier3 = androidx.compose.foundation.layout.c_2.e(ModifierRoot.INSTANCE, 1.0f);
                    composer.startReplaceGroup(-409767927);
                    Function1 handler2 = clickHandler;
                    boolean changed2 = composer.changed(handler2) | composer.changed(item2);
                    Object remembered2 = composer.rememberedValue();
                    Object composerEmpty2 = Slots.EMPTY;
                    if (changed2 || remembered2 == composerEmpty2) {
                        // The click wrapper here is ItemClickAction(4, handler2, item2) instead of
                        // PlaylistClickHandler, and it is rebuilt under the same change rule.
                        remembered2 = new ItemClickAction(4, handler2, item2);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 action2 = (Function0) remembered2;
                    composer.endGroup(false);
                    Modifier modifier4 = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.g(modifier3, false, null, action2, 7), 4, 8);
                    RowPolicy rowPolicy2 = RowPolicies.create(Arrangements.ROW_START, Alignments.CENTER_VERTICAL, composer, 48);
                    int keyHash2 = composer.compoundKeyHash;
                    CompositionLocalMap localMap3 = composer.currentLocalMap();
                    Modifier materialized3 = Modifiers.materialize(composer, modifier4);
                    UiNode companion2 = UiNode.COMPANION;
                    companion2.getClass();
                    NodeFactory factory2 = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy2);
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap3);
                    NodeSetter setKeyHash2 = UiNodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                        Helpers.updateKeyHash(keyHash2, composer, keyHash2, setKeyHash2);
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized3);
                    ApiClient apiClient = ApiClient.INSTANCE;
                    // The artwork URL is built from item2.c with the size token "t120x120".
                    String artworkUrl = ApiClient.artworkUrl(item2.c, "t120x120");
                    Modifier modifier5 = Clips.clip(androidx.compose.foundation.layout.c_2.m(ModifierRoot.INSTANCE, 48), ClipShapes.AVATAR);
                    ProvidableCompositionLocal paletteLocal = Palettes.LOCAL;
                    // Besides the clip with ClipShapes.AVATAR, the image modifier also gets the
                    // palette's imagePlaceholder color with ShapeDefaults.DEFAULT.
                    RemoteImage.show(artworkUrl, androidx.compose.foundation.a_2.b(modifier5, ((ColorPalette) composer.consume(paletteLocal)).imagePlaceholder, ShapeDefaults.DEFAULT), null, composer, 1572912, 4024);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.q(ModifierRoot.INSTANCE, 12));
                    float f2 = 1.0f;
                    if (f2 <= 0.0d) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(f2, true);
                    ColumnPolicy columnPolicy2 = ColumnPolicies.create(Arrangements.COLUMN_TOP, Alignments.START, composer, 0);
                    int columnKeyHash2 = composer.compoundKeyHash;
                    CompositionLocalMap localMap4 = composer.currentLocalMap();
                    Modifier materialized4 = Modifiers.materialize(composer, layoutWeightElement2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy2);
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap4);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash2))) {
                        Helpers.updateKeyHash(columnKeyHash2, composer, columnKeyHash2, setKeyHash2);
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized4);
                    // Same title styling as the playlist rows, here applied to item2.b.
                    Texts.text(item2.b, null, 0L, 0L, TextWeight.TITLE, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120798);
                    // The subtitle always starts with a fixed resource string.
                    String artistLabel = Strings.get(2131361811, composer);
                    // This replace group wraps the optional count, so its slots are grouped apart
                    // from the rest of the row.
                    composer.startReplaceGroup(1508707737);
                    // item2.d may be null; then str is null, and the subtitle is the label joined
                    // with an empty string.
                    Number number = item2.d;
                    // For a non-null d, its int value goes through TrackMapper.formatCount, is
                    // formatted into a resource string and combined with " · " by Helpers.concat.
                    String str = number == null ? null : Helpers.concat(" · ", Strings.format(2131362012, new Object[]{TrackMapper.formatCount(number.intValue())}, composer));
                    composer.endGroup(false);
                    // join receives the label and either the count text or "" when str is null.
                    String subtitle = ComposeHelpers.join(artistLabel, str == null ? "" : str);
                    Texts.text(subtitle, null, ((ColorPalette) composer.consume(paletteLocal)).secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, ((TypeScale) composer.consume(TypeScales.LOCAL)).caption, composer, 0, 3120, 55290);
                    ComposeHelpers.endNodes(composer, true, true, false);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }

            // Any kind other than 0 or 1 renders a Playlist row like case 0, but with padding from
            // a_2.k(4, 6) and a subtitle built from item3.e instead of item.d.
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                UiComposer composer = (UiComposer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    dirty = intValue2 | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= composer.changedInt(intValue) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
                    // Cast to Playlist, as in case 0.
                    Playlist item3 = (Playlist) items.get(intValue);
                    composer.startReplaceGroup(-327602716);
                    Modifier modifier6 = androidx.compose.foundation.layout.c_2.e(ModifierRoot.INSTANCE, 1.0f);
                    composer.startReplaceGroup(682169712);
                    Function1 handler3 = clickHandler;
                    boolean changed3 = composer.changed(handler3) | composer.changed(item3);
                    Object remembered3 = composer.rememberedValue();
                    Object composerEmpty3 = Slots.EMPTY;
                    if (changed3 || remembered3 == composerEmpty3) {
                        // PlaylistClickHandler is built with 1 here and with 0 in case 0;
                        // otherwise the remembering rule is the same.
                        remembered3 = new PlaylistClickHandler(handler3, item3, 1);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 action3 = (Function0) remembered3;
                    composer.endGroup(false);
                    Modifier modifier7 = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.g(modifier6, false, null, action3, 7), 4, 6);
                    RowPolicy rowPolicy3 = RowPolicies.create(Arrangements.ROW_START, Alignments.CENTER_VERTICAL, composer, 48);
                    int keyHash3 = composer.compoundKeyHash;
                    CompositionLocalMap localMap5 = composer.currentLocalMap();
                    Modifier materialized5 = Modifiers.materialize(composer, modifier7);
                    UiNode companion3 = UiNode.COMPANION;
                    companion3.getClass();
                    NodeFactory factory3 = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy3);
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap5);
                    NodeSetter setKeyHash3 = UiNodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash3))) {
                        Helpers.updateKeyHash(keyHash3, composer, keyHash3, setKeyHash3);
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized5);
                    // Uses the same 52 cover as case 0, so both playlist layouts line up.
                    AlbumScreens.PlaylistCover(item3, 52, 0.0f, composer, 48, 4);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.q(ModifierRoot.INSTANCE, 12));
                    float f3 = 1.0f;
                    if (f3 <= 0.0d) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement3 = new LayoutWeightElement(f3, true);
                    ColumnPolicy columnPolicy3 = ColumnPolicies.create(Arrangements.COLUMN_TOP, Alignments.START, composer, 0);
                    int columnKeyHash3 = composer.compoundKeyHash;
                    CompositionLocalMap localMap6 = composer.currentLocalMap();
                    Modifier materialized6 = Modifiers.materialize(composer, layoutWeightElement3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy3);
                    Updaters.set(composer, UiNodeSetters.SET_LOCAL_MAP, localMap6);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash3))) {
                        Helpers.updateKeyHash(columnKeyHash3, composer, columnKeyHash3, setKeyHash3);
                    }
                    Updaters.set(composer, UiNodeSetters.SET_MODIFIER, materialized6);
                    Texts.text(item3.b, null, 0L, 0L, TextWeight.TITLE, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120798);
                    // typeLabel resolves the resource id returned by item3.b().
                    String typeLabel = Strings.get(item3.b(), composer);
                    TrackUser trackUser = item3.e;
                    String ownerName;
                    String ownerSuffix;
                    // The suffix is " · " plus trackUser.b; if item3.e or its b is null, the
                    // suffix is empty and the subtitle is the label joined with an empty string.
                    if (trackUser == null || (ownerName = trackUser.b) == null || (ownerSuffix = " · ".concat(ownerName)) == null) {
                        ownerSuffix = "";
                    }
                    String subtitle2 = ComposeHelpers.join(typeLabel, ownerSuffix);
                    Texts.text(subtitle2, null, ((ColorPalette) composer.consume(Palettes.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, ((TypeScale) composer.consume(TypeScales.LOCAL)).caption, composer, 0, 3120, 55290);
                    ComposeHelpers.endNodes(composer, true, true, false);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
