package app.player;

public abstract class CatalogSelection {
    /**
     * All five states start as null.
     */
    public static final O.g0_2 artistState = O.b_2.r(null);

    public static final O.g0_2 albumState = O.b_2.r(null);

    public static final O.g0_2 trackState = O.b_2.r(null);

    public static final O.g0_2 catalogIdState = O.b_2.r(null);

    public static final O.g0_2 relatedState = O.b_2.r(null);

    /**
     * Stores the id with a "catalog:" prefix. For example, "42" becomes "catalog:42", matching the
     * SavedStore key.
     */
    public static void select(String id) {
        f4.j_2.e(id, "id");
        String strConcat = "catalog:".concat(id);
        catalogIdState.setValue(strConcat);
    }
}
