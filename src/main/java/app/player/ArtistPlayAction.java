/*
 * Click action that selects a catalog entry for its target, with variant giving the target's type:
 * 0 means an AlbumArtist, 1 a RelatedArtist, and any other value an ArtistAlbum.
 */
package app.player;

import com.albevel.android.AlbumArtist;
import com.albevel.android.ArtistAlbum;
import com.albevel.android.RelatedArtist;

public final class ArtistPlayAction implements e4.a_2 {
    public final int variant;
    public final Object target;

    public ArtistPlayAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = R3.z_2.a;
        Object obj = this.target;
        // If the variant does not match the target's actual type, the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                CatalogSelection.select(((AlbumArtist) obj).id);
                return unit;
            case 1:
                CatalogSelection.select(((RelatedArtist) obj).id);
                return unit;
            default:
                String id = ((ArtistAlbum) obj).id;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                // Album ids skip select and are written straight into catalogIdState with a
                // prefix, so id 42 becomes album:42.
                CatalogSelection.catalogIdState.setValue("album:".concat(id));
                return unit;
        }
    }
}
