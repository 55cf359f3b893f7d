/*
 * Builds the header of an artist page inside a lazy list item. The header holds the avatar, the
 * name with a meta line, play and save buttons, a link chip with social links, and an optional tab
 * row. Each nested row or column is emitted with the same sequence: compute the measure policy,
 * read the composition hash and locals, materialize the modifier, open the node, write the policy,
 * locals, hash and modifier, and later close it with p(true). Click handlers are cached in
 * composer slots and rebuilt only when one of their inputs changes. The tab list is built from the
 * content the artist has, and the tab row is shown only when there is more than one tab.
 */
package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.albevel.android.CatalogArtist;

import java.util.List;

public final class ArtistItem implements e4.f_2 {
    public final CatalogArtist artist;
    public final androidx.compose.runtime.MutableState actionState;
    public final G2.z_2 controller;
    public final String id;
    /**
     * Only whether this list is empty is read, to decide whether the Albums tab is offered.
     */
    public final androidx.compose.runtime.MutableState albums;
    /**
     * Holds the selected ArtistTab; it is read to find the highlighted index and is handed to
     * TabRowContent.
     */
    public final androidx.compose.runtime.MutableState selectedTab;

    public ArtistItem(CatalogArtist artist, androidx.compose.runtime.MutableState actionState, G2.z_2 controller, String id, androidx.compose.runtime.MutableState albums, androidx.compose.runtime.MutableState selectedTab) {
        this.artist = artist;
        this.actionState = actionState;
        this.controller = controller;
        this.id = id;
        this.albums = albums;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        O.o_2 composer = (O.o_2) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // With changed = 16, the test 16 & 17 == 16 holds, meaning no input changed. If
        // composer.B() also allows skipping, only R() is called and nothing is re-emitted.
        if ((changed & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            androidx.compose.ui.Modifier modifier = a0.o_2.a;
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f);
            // This single spacing value is reused for the header's vertical padding, the gap
            // between the two buttons, and the link row's item spacing and top padding.
            float spacing = 8;
            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, 0.0f, spacing, 1);
            a0.i_2 verticalAlignment = a0.c_2.s;
            w.b_2 horizontalArrangement = w.j_2.a;
            w.T_2 headerPolicy = w.S_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            // The hash and locals are read before the node is opened, so the values written into
            // the node describe this position.
            int headerHash = composer.P_3;
            androidx.compose.runtime.CompositionLocalMap headerLocals = composer.m();
            androidx.compose.ui.Modifier headerMaterialized = a0.a_2.c(composer, headerModifier);
            z0.j_2.h.getClass();
            z0.z_2 nodeFactory = z0.i_2.b;
            composer.a0();
            // When O_3 is set, a new node is created with nodeFactory; otherwise the existing node
            // is reused through k0().
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            z0.h setMeasurePolicy = z0.i_2.e;
            O.b_2.v(composer, setMeasurePolicy, headerPolicy);
            z0.h setLocals = z0.i_2.d;
            O.b_2.v(composer, setLocals, headerLocals);
            z0.h setHash = z0.i_2.f;
            // The hash is written only on insertion or when the stored slot value differs, which
            // avoids a redundant write on recomposition.
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(headerHash))) {
                e1.a_2.k(headerHash, composer, headerHash, setHash);
            }
            z0.h setModifier = z0.i_2.c;
            O.b_2.v(composer, setModifier, headerMaterialized);
            CatalogArtist artist = this.artist;
            androidx.compose.ui.Modifier avatarModifier = a.a_2.k(androidx.compose.foundation.layout.c_2.m(modifier, 88), E.e_2.a);
            androidx.compose.runtime.ProvidableCompositionLocal localColors = L.V_2.a;
            // The avatar background color comes from field r of the current colors local, so it
            // follows whatever colors are provided above this item.
            androidx.compose.ui.Modifier avatarBackground = androidx.compose.foundation.a_2.b(avatarModifier, ((L.T_2) composer.k(localColors)).r, h0.E_2.a_3);
            R2.q_2.b(artist.avatarUrl, avatarBackground, null, composer, 1572912, 4024);
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(modifier, 14));
            // Weights must be positive; the constant 1.0 passes this check.
            if (!(1.0f > 0.0d)) {
                x.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight is capped at Float.MAX_VALUE, so 1.0 stays 1.0. With fill set, the info
            // column takes the header width that the avatar and spacer leave over.
            LayoutWeightElement infoWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            w.s_2 infoPolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
            int infoHash = composer.P_3;
            androidx.compose.runtime.CompositionLocalMap infoLocals = composer.m();
            androidx.compose.ui.Modifier infoMaterialized = a0.a_2.c(composer, infoWeight);
            composer.a0();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, setMeasurePolicy, infoPolicy);
            O.b_2.v(composer, setLocals, infoLocals);
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(infoHash))) {
                e1.a_2.k(infoHash, composer, infoHash, setHash);
            }
            O.b_2.v(composer, setModifier, infoMaterialized);
            androidx.compose.runtime.ProvidableCompositionLocal localTypography = L.I2_2.a;
            androidx.compose.ui.text.TextStyle style = ((L.H2_2) composer.k(localTypography)).g;
            androidx.compose.ui.text.font.FontWeight weight = O0.k_2.n;
            L.C2_2.b(artist.name, null, 0L, 0L, weight, null, 0L, null, 0L, 0, false, 2, 0, null, style, composer, 196608, 3072, 57310);
            String subtitle = artist.subtitle;
            // The subtitle is dropped to null when it is null or when n4.m_2.t0 returns true for
            // it.
            String subtitleText = subtitle == null || n4.m_2.t0(subtitle) ? null : subtitle;
            String followersText = A1.j_2.W(2131362468, new Object[]{artist.followers}, composer);
            // The group opened here and closed by p(false) below wraps the conditional count
            // lookup, so its slots stay grouped whether or not the text is built.
            composer.W(-179012995);
            int itemCount = artist.itemCount;
            // The count text is built only for a positive itemCount. For example, 0 gives null,
            // while 12 formats the resource string with 12.
            String countText = itemCount > 0 ? A1.j_2.W(2131361899, new Object[]{Integer.valueOf(itemCount)}, composer) : null;
            composer.p(false);
            // The three parts, any of which may be null, go through S3.n_2.f0, and the result is
            // joined with a middle-dot separator into a single line.
            List meta = S3.n_2.f0(new String[]{subtitleText, followersText, countText});
            L.C2_2.b(S3.m_2.B0(meta, " \u00b7 ", null, null, null, 62), null, ((L.T_2) composer.k(localColors)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((L.H2_2) composer.k(localTypography)).l, composer, 0, 0, 65530);
            // The first p(true) closes the info column and the second closes the header row.
            // Reordering or dropping one would nest the following nodes in the wrong parent.
            composer.p(true);
            composer.p(true);
            w.T_2 actionsPolicy = w.S_2.a(horizontalArrangement, verticalAlignment, composer, 48);
            int actionsHash = composer.P_3;
            androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.m();
            androidx.compose.ui.Modifier actionsMaterialized = a0.a_2.c(composer, modifier);
            composer.a0();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, setMeasurePolicy, actionsPolicy);
            O.b_2.v(composer, setLocals, actionsLocals);
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(actionsHash))) {
                e1.a_2.k(actionsHash, composer, actionsHash, setHash);
            }
            O.b_2.v(composer, setModifier, actionsMaterialized);
            composer.W(-2099709411);
            androidx.compose.runtime.MutableState actionState = this.actionState;
            config.ConfigHolder controller = (config.ConfigHolder) this.controller;
            String id = this.id;
            // The checks are combined with | rather than ||, so all four comparisons run on every
            // composition, even after an earlier one reports a change.
            boolean playChanged = composer.g(actionState) | composer.i(artist) | composer.i(controller) | composer.g(id);
            Object playAction = composer.L();
            Object empty = O.k_2.a;
            // The handler is rebuilt when any input changed, or when the slot still holds the
            // empty marker on first composition; otherwise the cached instance is reused.
            if (playChanged || playAction == empty) {
                // Variant 0 is the play handler; the toggle handler below uses the same class with
                // variant 1 and the same inputs.
                CatalogArtistPlayAction action = new CatalogArtistPlayAction(controller, id, actionState, artist, 0);
                composer.h0(action);
                playAction = action;
            }
            e4.a_2 onPlay = (e4.a_2) playAction;
            composer.p(false);
            if (!(1.0f > 0.0d)) {
                x.a_2.a("invalid weight; must be greater than zero");
            }
            // The play button gets weight 1.0, so it stretches across the actions row's free
            // width, while the toggle keeps its own size.
            L.k1_2.b(onPlay, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, null, null, null, null, null, ComposableLambdas2.actionButtonContent, composer, 805306368, 508);
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(modifier, spacing));
            SavedStore store = SavedStore.INSTANCE;
            // Saved status is looked up on every composition under "catalog:" plus the id, the
            // same key form that CatalogSelection.select writes.
            boolean saved = SavedStore.isSaved("catalog:".concat(id));
            composer.W(-2099685721);
            boolean toggleChanged = composer.i(controller) | composer.g(id) | composer.g(actionState) | composer.i(artist);
            Object toggleAction = composer.L();
            if (toggleChanged || toggleAction == empty) {
                CatalogArtistPlayAction action = new CatalogArtistPlayAction(controller, id, actionState, artist, 1);
                composer.h0(action);
                toggleAction = action;
            }
            e4.a_2 onToggle = (e4.a_2) toggleAction;
            composer.p(false);
            // SavedIcon receives the saved flag, so the toggle's icon reflects the lookup made
            // above.
            L.k1_2.e(onToggle, null, false, null, null, null, null, W.i_2.d(2005076767, new SavedIcon(1, saved), composer), composer, 805306368, 510);
            // Closes the actions row.
            composer.p(true);
            // This value may be null, and the link chip below is emitted only when it is not.
            String firstUrl = (String) S3.m_2.x0(artist.getUrls());
            androidx.compose.ui.Modifier linksModifier = androidx.compose.foundation.layout.a_2.m(Q4.l_2.U(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), Q4.l_2.S(composer), false), 0.0f, spacing, 0.0f, 0.0f, 13);
            w.T_2 linksPolicy = w.S_2.a(w.j_2.g(spacing), a0.c_2.r, composer, 6);
            int linksHash = composer.P_3;
            androidx.compose.runtime.CompositionLocalMap linksLocals = composer.m();
            androidx.compose.ui.Modifier linksMaterialized = a0.a_2.c(composer, linksModifier);
            composer.a0();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, setMeasurePolicy, linksPolicy);
            O.b_2.v(composer, setLocals, linksLocals);
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(linksHash))) {
                e1.a_2.k(linksHash, composer, linksHash, setHash);
            }
            O.b_2.v(composer, setModifier, linksMaterialized);
            composer.W(-2099659095);
            // The group opened with key -2099659095 and closed by p(false) after the if keeps the
            // slot layout stable whether or not the chip is present.
            if (firstUrl != null) {
                composer.W(-2099656449);
                boolean urlChanged = composer.g(firstUrl);
                Object urlAction = composer.L();
                // The link handler depends only on the URL string, so a different first URL causes
                // a new LinkAction to be cached.
                if (urlChanged || urlAction == empty) {
                    urlAction = new LinkAction(firstUrl, 0);
                    composer.h0(urlAction);
                }
                e4.a_2 onLink = (e4.a_2) urlAction;
                composer.p(false);
                L.S_2.a(onLink, ComposableLambdas2.chipLabel, null, false, ComposableLambdas2.chipIcon, null, null, null, null, composer, 24624, 2028);
            }
            composer.p(false);
            // Social links are emitted in every case, after the optional chip, inside the same
            // spaced row.
            FlowOps.ArtistSocialLinks(artist.socialLinks, composer, 48);
            // Closes the links row; the spacer that follows is placed outside it.
            composer.p(true);
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 6));
            // Tracks is always first. Albums, Related and About are appended in that order, each
            // only when its content exists. For example, no albums, two related artists and a null
            // about give [Tracks, Related], which is two tabs, so the row is shown.
            T3.c_2 tabs = new T3.c_2(10);
            tabs.add(ArtistTab.Tracks);
            if (!((List) this.albums.getValue()).isEmpty()) {
                tabs.add(ArtistTab.Albums);
            }
            if (!artist.related.isEmpty()) {
                tabs.add(ArtistTab.Related);
            }
            String about = artist.about;
            // About counts as present only when it is non-null and n4.m_2.t0 returns false for it.
            if (about != null && !n4.m_2.t0(about)) {
                tabs.add(ArtistTab.About);
            }
            T3.c_2 builtTabs = A1.j_2.f(tabs);
            // When there is a single tab, which can only be Tracks, no tab row is drawn.
            if (builtTabs.a() > 1) {
                androidx.compose.runtime.State selectedTab = this.selectedTab;
                // If the selected tab is no longer in the list (for example Albums after the
                // albums list emptied), indexOf returns -1 and index 0 is highlighted.
                int indexOf = builtTabs.indexOf((ArtistTab) selectedTab.getValue());
                L.o2_2.a(indexOf < 0 ? 0 : indexOf, null, 0L, 0L, null, null, W.i_2.d(-1014865799, new TabRowContent(0, builtTabs, selectedTab), composer), composer, 1572864);
            }
        }
        return R3.z_2.a;
    }
}
