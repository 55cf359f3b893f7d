package app.player;

/**
 * A marker interface with no members; it only tags the types that implement it: the results of an opened link.
 */
public interface EventMarker extends LinkResult {
}
