/*
 * Holds one ComposableBlock, built once in the static initializer around
 * ComposableBodies.LIST_ITEM.
 */
package app.player;

import composables.ComposableBlock;

public abstract class ListItemComposables {
    public static final ComposableBlock composable;

    static {
        ComposableBodies listItem = ComposableBodies.LIST_ITEM;
        composable = new ComposableBlock(-1929454295, listItem, false);
    }
}
