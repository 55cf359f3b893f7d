/*
 * Six states; their declaration order fixes the ordinals, with Idle at 0.
 */
package app.player;

public enum DownloadState {
    Idle,
    Downloading,
    Ready,
    Failed,
    ForeignKey,
    NeedsPermission
}
