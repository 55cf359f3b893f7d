package app.player;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface DownloadSource {
}
