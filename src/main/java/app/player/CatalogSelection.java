/*
 * Holds five process-wide observable states for the catalog, each starting as null; select writes
 * only catalogIdState.
 */
package app.player;

public abstract class CatalogSelection {
    public static final androidx.compose.runtime.MutableState artistState = O.b_2.r(null);

    public static final androidx.compose.runtime.MutableState albumState = O.b_2.r(null);

    public static final androidx.compose.runtime.MutableState trackState = O.b_2.r(null);

    public static final androidx.compose.runtime.MutableState catalogIdState = O.b_2.r(null);

    public static final androidx.compose.runtime.MutableState relatedState = O.b_2.r(null);

    public static void select(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // Stores the id in the same "catalog:"-prefixed form that ArtistItem uses for saved
        // lookups; for example, "42" becomes "catalog:42".
        String strConcat = "catalog:".concat(id);
        catalogIdState.setValue(strConcat);
    }
}
