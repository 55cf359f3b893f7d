package app.player;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface DownloadSource {
    /** A YouTube playlist to import, by id. */
    final class RemoteSource implements DownloadSource {
        public final String id;

        public RemoteSource(String id) {
            this.id = id;
        }
    }

    /** A single YouTube video to import, by id. */
    final class CachedSource implements DownloadSource {
        public final String id;

        public CachedSource(String id) {
            this.id = id;
        }
    }
}
