/*
 * An empty final class with no fields, methods or state.
 */
package app.player;

public final class Placeholder {
}
