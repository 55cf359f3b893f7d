package app.player;

/**
 * A marker interface with no members; it only tags the types that implement it.
 */
public interface EventMarker {
}
