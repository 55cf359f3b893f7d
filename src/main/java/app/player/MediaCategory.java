/*
 * Five category values; their declaration order fixes ordinal() and compareTo ordering.
 */
package app.player;

public enum MediaCategory {
    Tracks,
    Vibe,
    Artists,
    Playlists,
    Albums
}
